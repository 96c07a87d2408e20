/*
 * Immutable sign-up form state with a validity check over its fields.
 */
package app.auth3

import app.flowx.ui.AuthHelpers

data class SignUpUiState(
    val email: String,
    val password: String,
    val confirmPassword: String,
    val inviteCode: String,
    val isLoading: Boolean,
    val error: String?
) {
    fun isFormValid(): Boolean {
        // Email need only be non-blank; passwords must be non-empty, equal as typed without
        // trimming, and pass isStrongPassword.
        return !this.email.isBlank() && this.password.length > 0 && this.confirmPassword.length > 0 && this.password == this.confirmPassword && AuthHelpers.isStrongPassword(this.password)
    }
}
