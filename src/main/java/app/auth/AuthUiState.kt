/*
 * Immutable authentication screen state, with defaults for unauthenticated, idle, error-free.
 */
package app.auth

data class AuthUiState(
    val isAuthenticated: Boolean = false,
    val userRole: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
