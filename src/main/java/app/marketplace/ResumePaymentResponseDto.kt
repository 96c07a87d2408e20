/*
 * Pairs an order with its checkout payment; both fields are required because neither has a
 * default.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class ResumePaymentResponseDto(
    val order: OrderDto,
    val payment: CheckoutPaymentDto,
)
