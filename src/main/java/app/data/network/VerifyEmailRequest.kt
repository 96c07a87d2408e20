/*
 * Serializable email and code pair, encoded together for email verification.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable
data class VerifyEmailRequest(
    val email: String,
    val code: String,
)
