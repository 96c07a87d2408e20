/*
 * Serializable wrapper around the single refresh token string sent on logout.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(
    val refreshToken: String,
)
