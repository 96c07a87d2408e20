/*
 * Serializable payload for creating a store product. Fields name through stockQuantity are
 * required, and the rest fall back to defaults handled by StoreAdminProductCreateBodySerializer.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable(with = StoreAdminProductCreateBodySerializer::class)
data class StoreAdminProductCreateBody(
    val name: String,
    val description: String,
    val storeId: String,
    val categoryId: String,
    val price: Double,
    val stockQuantity: Int,
    val unit: String = "шт",
    val mainImage: String? = null,
    val images: List<String>? = null,
    val isAvailable: Boolean? = null,
)
