/*
 * Adapts AuthDelegate's two callbacks to the supplied lambdas.
 */
package app.auth3

import androidx.biometric.BiometricPrompt
import prompt.AuthDelegate

/**
 * Вызывает переданные колбэки при успехе или ошибке биометрической аутентификации.
 */
class BiometricAuthCallback(
    private val onSuccess: () -> Any?,
    private val onError: (String) -> Unit
) : AuthDelegate() {
    override fun onAuthenticationError(errString: CharSequence) {
        // The CharSequence is turned into a String before reaching onError.
        onError(errString.toString())
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // The result object and onSuccess's return value are both ignored.
        onSuccess()
    }
}
