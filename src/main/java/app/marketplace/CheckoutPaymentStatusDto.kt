/*
 * Carries a checkout payment's id and two status strings, each nullable and null by default.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable(with = CheckoutPaymentStatusDtoSerializer::class)
data class CheckoutPaymentStatusDto(
    val paymentId: String? = null,
    val statusRaw: String? = null,
    val status: String? = null,
)
