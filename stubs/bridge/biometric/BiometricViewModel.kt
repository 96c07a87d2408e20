package biometric

// biometric.BiometricViewModel = androidx.biometric.BiometricViewModel.
typealias BiometricViewModel = androidx.biometric.BiometricViewModel
