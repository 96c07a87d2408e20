/*
 * Payment method of an order, serialized through OrderPaymentMethodDtoSerializer, with type
 * required.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable(with = OrderPaymentMethodDtoSerializer::class)
data class OrderPaymentMethodDto(
    val type: String,
    val isAvailable: Boolean = true,
    val status: String? = null,
    val paidVia: String? = null,
)
