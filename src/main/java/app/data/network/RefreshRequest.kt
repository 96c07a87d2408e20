/*
 * Wraps a single refresh token string, encoded by RefreshRequestSerializer.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable(with = RefreshRequestSerializer::class)
data class RefreshRequest(
  val refreshToken: String
)
