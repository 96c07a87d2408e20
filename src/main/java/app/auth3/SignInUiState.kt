/*
 * Immutable sign-in form state: email, password, loading flag, optional error.
 */
package app.auth3

data class SignInUiState(
    val email: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val error: String? = null
)
