/*
 * Serializable holder for one email string, encoded as the forgot-password payload.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(
    val email: String,
)
