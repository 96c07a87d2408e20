package biometric

import androidx.biometric.BiometricBridge

// biometric.ShowPromptRunnable = BiometricFragment.ShowPromptForAuthenticationRunnable: shows the
// prompt of the fragment when run (the library keeps only a weak reference; so does this).
class ShowPromptRunnable(fragment: androidx.biometric.BiometricFragment) : Runnable {
    private val fragmentRef = java.lang.ref.WeakReference(fragment)

    override fun run() {
        fragmentRef.get()?.let { BiometricBridge.showPromptForAuthentication(it) }
    }
}
