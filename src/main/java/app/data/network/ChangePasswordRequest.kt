/*
 * Request body for a password change, handled by the plugin serializer; currentPassword may be
 * omitted.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    val currentPassword: String? = null,
    val newPassword: String
)
