/*
 * Immutable verification state: entered code, loading and resending flags, optional error.
 */
package app.auth3

data class VerifyEmailUiState(
    val code: String,
    val isLoading: Boolean,
    val isResending: Boolean,
    val error: String?
)
