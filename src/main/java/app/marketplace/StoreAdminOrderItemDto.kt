/*
 * Order item data decoded by StoreAdminOrderItemDtoSerializer, with all six fields nullable and
 * defaulting to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable(
    with = StoreAdminOrderItemDtoSerializer::class,
)
data class StoreAdminOrderItemDto(
    val productId: String? = null,
    val productName: String? = null,
    val quantity: Int? = null,
    val unitPrice: Double? = null,
    val totalPrice: Double? = null,
    val imageURL: String? = null,
)
