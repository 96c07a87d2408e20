/*
 * Pricing payload with a required subtotal, a discount that defaults to zero and a promo code that
 * defaults to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class OrderPricingPayloadDto(
    val subtotalAmount: Double,
    val promoDiscountAmount: Double = 0.0,
    val promoCode: String? = null
) {
    companion object
}
