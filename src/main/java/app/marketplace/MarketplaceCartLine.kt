/*
 * One cart entry with its product, store, quantity and price snapshot. The last three fields are
 * optional and default to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class MarketplaceCartLine(
    val id: String,
    val productId: String,
    val storeId: String,
    val quantity: Int,
    val addedAtEpochMs: Long,
    val productName: String,
    val price: Double,
    val originalPrice: Double? = null,
    val imageURL: String? = null,
    val productDescription: String? = null,
) {
    companion object
}
