/*
 * Optional product fields for a store-admin update; its serializer omits any left null unless the
 * format encodes defaults.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable(with = StoreAdminProductUpdateBodySerializer::class)
data class StoreAdminProductUpdateBody(
    val name: String? = null,
    val description: String? = null,
    val price: Double? = null,
    val stockQuantity: Int? = null,
    val isAvailable: Boolean? = null,
    val mainImage: String? = null,
    val images: List<String>? = null,
)
