/*
 * Holds the request body that starts a checkout: store, order lines, delivery and payment choices,
 * optional recipient and note texts, a tracking key and optional pricing.
 */
package app.marketplace

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through the hand-written serializer, so that serializer sets which
 * fields are required.
 */
@Serializable(with = CheckoutInitRequestDtoSerializer::class)
data class CheckoutInitRequestDto(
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
    /** Одноэтапная оплата */
    val paymentFlow: String = "single_stage",
)
