/*
 * Describes an order for kotlinx.serialization. id, storeId and status have no default, so
 * decoding fails when any of them is absent. Every other property falls back to its default when
 * missing: null for most, an empty list for items and 0.0 for totalAmount.
 */
package app.marketplace

import kotlinx.serialization.Serializable

/**
 * With no serializer argument and no renamed keys, each property's Kotlin name is its key, so
 * renaming a property changes the key read and written.
 */
@Serializable
data class OrderDto(
    val id: String,
    val orderNumber: String? = null,
    val userId: String? = null,
    val storeId: String,
    val items: List<OrderItemDto> = emptyList(),
    val status: String,
    val totalAmount: Double = 0.0,
    val subtotalAmount: Double? = null,
    val discountAmount: Double? = null,
    val promoCode: String? = null,
    val promoDiscountAmount: Double? = null,
    val deliveryAddress: AddressDto? = null,
    val deliveryOption: DeliveryOptionDto? = null,
    val paymentMethod: OrderPaymentMethodDto? = null,
    val paymentSummary: OrderPaymentSummaryDto? = null,
    val paymentGateway: PaymentGateway? = null,
    val paymentExpiresAt: String? = null,
    val paymentExpiresInSeconds: Int? = null,
    val canPayOnline: Boolean? = null,
    val requiresPayment: Boolean? = null,
    val stockReserved: Boolean? = null,
    val notes: String? = null,
    val recipientName: String? = null,
    val recipientPhone: String? = null,
    val paymentNote: String? = null,
    val deliveryNote: String? = null,
    val estimatedDeliveryTime: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
