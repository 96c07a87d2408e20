package app.http

import androidx.biometric.BiometricManager
import injector.ContextInjector

// ExecutorHost(injector) = new BiometricManager(injector): R8 gave BiometricManager the same name as
// the network observer interface ExecutorHost.
fun ExecutorHost(injector: ContextInjector): BiometricManager = BiometricManager.from(injector.context)
