/*
 * Three required strings and an optional inviteCode defaulting to null, encoded by
 * RegisterRequestSerializer.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable(with = RegisterRequestSerializer::class)
data class RegisterRequest(
  val email: String,
  val password: String,
  val username: String,
  val inviteCode: String? = null
)
