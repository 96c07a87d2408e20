/*
 * Models one store-side order for kotlinx.serialization. Only id is required, and it is read from
 * and written to the "_id" key. storeId goes through FlexibleMongoIdSerializer, items default to
 * an empty list, and every other field defaults to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminOrderDto(
    @kotlinx.serialization.SerialName("_id") val id: String,
    val orderNumber: String? = null,
    @Serializable(with = FlexibleMongoIdSerializer::class) val storeId: String? = null,
    val storeName: String? = null,
    val items: List<StoreAdminOrderItemDto> = emptyList(),
    val status: String? = null,
    val statusLabel: String? = null,
    val totalAmount: Double? = null,
    val storePayoutAmount: Double? = null,
    val commission: Double? = null,
    val recipientName: String? = null,
    val recipientPhone: String? = null,
    val deliveryAddress: StoreAdminAddressDto? = null,
    val deliveryOption: StoreAdminDeliveryOptionDto? = null,
    val paymentMethod: StoreAdminPaymentMethodDto? = null,
    val notes: String? = null,
    val createdAt: String? = null,
    val settlementSummary: StoreAdminSettlementDto? = null,
)
