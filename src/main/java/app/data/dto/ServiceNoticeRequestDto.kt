/*
 * Request body with a required kind and with deviceId and detail defaulting to null.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceNoticeRequestDto(
    val kind: String,
    val deviceId: String? = null,
    val detail: String? = null,
)
