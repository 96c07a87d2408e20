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
    /** Not in the JSON (the serializer leaves it null); set by code that knows the item's order. */
    val orderId: String? = null,
)
