/*
 * Serializable pairing of an order with its payment details.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutInitResponseDto(
    val order: OrderDto,
    val payment: CheckoutPaymentDto,
)
