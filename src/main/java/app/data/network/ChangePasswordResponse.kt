/*
 * Response body for a password change, decoded by ChangePasswordResponseSerializer; success
 * defaults to null.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable(with = ChangePasswordResponseSerializer::class)
data class ChangePasswordResponse(
    val success: Boolean? = null
)
