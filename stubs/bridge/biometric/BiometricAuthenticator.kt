package biometric

// biometric.BiometricAuthenticator = BiometricPrompt.AuthenticationResult.
typealias BiometricAuthenticator = androidx.biometric.BiometricPrompt.AuthenticationResult
