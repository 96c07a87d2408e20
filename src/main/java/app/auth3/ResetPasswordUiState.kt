/*
 * Immutable reset-password form state; isFormValid needs a non-blank code and non-empty, matching
 * passwords accepted by AuthHelpers.isStrongPassword.
 */
package app.auth3

import app.flowx.ui.AuthHelpers

data class ResetPasswordUiState(
    val code: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val isLoading: Boolean = false,
    val isResending: Boolean = false,
    val error: String? = null
) {
    val isFormValid: Boolean
        get() = code.isNotBlank()
            && password.length > 0
            && confirmPassword.length > 0
            && password == confirmPassword
            && AuthHelpers.isStrongPassword(password)
}
