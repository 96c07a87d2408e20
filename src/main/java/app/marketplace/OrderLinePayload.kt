/*
 * Serializable order line that requires only productId and quantity; every other field is nullable
 * and defaults to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class OrderLinePayload(
    val id: String? = null,
    val productId: String,
    val storeId: String? = null,
    val quantity: Int,
    val addedAt: Long? = null,
    val productName: String? = null,
    val price: Double? = null,
    val originalPrice: Double? = null,
    val imageURL: String? = null,
    val productDescription: String? = null,
)
