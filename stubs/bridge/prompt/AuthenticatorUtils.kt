package prompt

import androidx.biometric.BiometricBridge

// prompt.AuthenticatorUtils = androidx.biometric.AuthenticatorUtils (package-private).
object AuthenticatorUtils {
    fun isDeviceCredentialAllowed(authenticators: Int): Boolean = BiometricBridge.isDeviceCredentialAllowed(authenticators)
}
