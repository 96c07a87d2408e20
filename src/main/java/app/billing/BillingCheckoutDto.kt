/*
 * Checkout result decoded with kotlinx.serialization, where only paymentId must be present.
 */
package app.billing

import kotlinx.serialization.Serializable

/**
 * Absent fields default: status to "pending", all others to null.
 */
@Serializable
data class BillingCheckoutDto(
    val paymentId: String,
    val tbankPaymentId: String? = null,
    val paymentUrl: String? = null,
    val status: String = "pending",
    val tbankStatus: String? = null,
    val planId: String? = null,
    val interval: String? = null,
    val amountKopecks: Int? = null,
)
