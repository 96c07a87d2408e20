package injector

import android.content.Context

// injector.ContextInjector = BiometricManager.DefaultInjector (R8 merged it; kind 2): the context a
// BiometricManager is built from.
class ContextInjector(val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int)
