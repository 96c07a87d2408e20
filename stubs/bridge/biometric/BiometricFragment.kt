package biometric

// biometric.BiometricFragment = androidx.biometric.BiometricFragment (its package-private members
// are reached through androidx.biometric.BiometricBridge).
typealias BiometricFragment = androidx.biometric.BiometricFragment
