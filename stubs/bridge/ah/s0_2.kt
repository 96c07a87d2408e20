package ah

import androidx.biometric.BiometricManager
import injector.ContextInjector

// ah.s0_2(injector) = new BiometricManager(injector); its l() is canAuthenticate() (member template biometric-placeable).
fun s0_2(injector: ContextInjector): BiometricManager = BiometricManager.from(injector.context)
