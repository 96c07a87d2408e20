/*
 * Profile update body; username and email are required, while phone is optional and defaults to
 * null.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable(with = UpdateProfileRequestSerializer::class)
data class UpdateProfileRequest(
    val username: String,
    val email: String,
    val phone: String? = null
)
