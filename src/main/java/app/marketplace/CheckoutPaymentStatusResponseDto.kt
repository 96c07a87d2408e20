/*
 * Serializable pairing of an order with its checkout payment status.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutPaymentStatusResponseDto(
    val order: OrderDto,
    val payment: CheckoutPaymentStatusDto,
)
