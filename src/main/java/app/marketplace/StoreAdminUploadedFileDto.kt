/*
 * Serializable description of an uploaded file: its URL and filename, each null if absent.
 */
package app.marketplace

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garvabex.app.data.marketplace.StoreAdminUploadedFileDto")
data class StoreAdminUploadedFileDto(
    val url: String? = null,
    val filename: String? = null
)
