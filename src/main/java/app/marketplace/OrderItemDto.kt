package app.marketplace

import kotlinx.serialization.Serializable

/**
 * This type is decoded by a hand-written serializer whose constructor call relies on this
 * parameter order.
 */
@Serializable(with = OrderItemDtoSerializer::class)
data class OrderItemDto(
    val id: String,
    val productId: String,
    val productName: String,
    val quantity: Int,
    val unitPrice: Double,
    val totalPrice: Double,
    val imageURL: String? = null,
    val productDescription: String? = null,
)
