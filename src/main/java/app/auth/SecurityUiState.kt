package app.auth

/**
 * Simple state holder for security-related flags.
 */
data class SecurityUiState(
    val hasPin: Boolean = false,
    val isAuthenticated: Boolean = false,
    val biometricEnabled: Boolean = false,
    val error: String? = null,
)
