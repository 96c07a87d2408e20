/*
 * Carries the optional id, URL, status and flow of a checkout payment.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutPaymentDto(
    val paymentId: String? = null,
    val paymentUrl: String? = null,
    val status: String? = null,
    val flow: String? = null,
)
