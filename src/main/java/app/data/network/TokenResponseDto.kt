/*
 * Token pair body; both strings are required, so decoding fails if either one is missing.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable
data class TokenResponseDto(
    val accessToken: String,
    val refreshToken: String
)
