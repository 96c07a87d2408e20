/*
 * Wraps one email string, encoded by SendVerificationRequestSerializer.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable(with = SendVerificationRequestSerializer::class)
data class SendVerificationRequest(
  val email: String
)
