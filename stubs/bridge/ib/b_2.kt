package ib

// ib.b_2 = BiometricManager.DefaultInjector (R8 kind 2), written as injector.ContextInjector.
typealias b_2 = injector.ContextInjector
