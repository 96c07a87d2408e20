package prompt

import androidx.biometric.BiometricPrompt

// prompt.AuthDelegate = BiometricPrompt.AuthenticationCallback; R8 dropped the error code from
// onAuthenticationError, so the app's override receives only the text.
abstract class AuthDelegate : BiometricPrompt.AuthenticationCallback() {
    open fun onAuthenticationError(errString: CharSequence) {}

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onAuthenticationError(errString)
    }
}
