package app.marketplace

import kotlinx.serialization.Serializable

/**
 * The payment gateway of an order (OrderDto.paymentGateway); every field may be absent.
 */
@Serializable
data class PaymentGateway(
    val provider: String? = null,
    val flow: String? = null,
    val paymentId: String? = null,
    val paymentUrl: String? = null,
    val paymentStatusRaw: String? = null,
)
