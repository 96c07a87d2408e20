/*
 * Serializable order payload with store, line items, delivery and payment choices, and a client
 * tracking key. Fields with null defaults may be absent when decoded.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class OrderRequestDto(
    val storeId: String,
    val items: List<OrderLinePayload>,
    val deliveryAddress: AddressDto? = null,
    val deliveryOption: DeliveryOptionDto,
    val paymentMethod: PaymentMethodDto,
    val notes: String? = null,
    val recipientName: String? = null,
    val recipientPhone: String? = null,
    val paymentNote: String? = null,
    val deliveryNote: String? = null,
    val clientTrackingKey: String,
    val pricing: OrderPricingPayloadDto? = null,
    val paymentInfo: OrderPaymentInfoDto,
)
