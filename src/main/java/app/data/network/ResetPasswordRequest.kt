/*
 * Three required strings with no defaults, encoded by ResetPasswordRequestSerializer.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable(with = ResetPasswordRequestSerializer::class)
data class ResetPasswordRequest(
  val email: String,
  val code: String,
  val newPassword: String
)
