/*
 * Immutable form state holding email, a loading flag and an optional error.
 */
package app.auth3

data class ForgotPasswordUiState(
    val email: String,
    val isLoading: Boolean,
    val error: String?
)
