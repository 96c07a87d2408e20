/*
 * Serializable email and password pair, encoded together as one login payload.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
)
