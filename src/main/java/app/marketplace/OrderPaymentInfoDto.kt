/*
 * Payment status of an order: whether it is paid and the paidVia string.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class OrderPaymentInfoDto(
    val isPaid: Boolean,
    val paidVia: String,
)
