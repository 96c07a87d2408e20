/*
 * Order payment state: unpaid by default, with optional method, label and status strings.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class OrderPaymentSummaryDto(
    val isPaid: Boolean = false,
    val paidVia: String? = null,
    val paidViaLabel: String? = null,
    val status: String? = null,
)
