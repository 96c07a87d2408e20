/*
 * Store admin delivery option whose fields are all optional and default to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminDeliveryOptionDto(
    val type: String? = null,
    val price: Double? = null,
    val estimatedTime: String? = null,
)
