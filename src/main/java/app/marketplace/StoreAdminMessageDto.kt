/*
 * Serializable wrapper for one optional message string, null when absent.
 */
package app.marketplace

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garvabex.app.data.marketplace.StoreAdminMessageDto")
data class StoreAdminMessageDto(val message: String? = null)
