package app.device.ui

import app.marketplace.StoreAdminOrderDto

/** One order of the store admin's dashboard list: what the row shows and the id it opens. */
data class OrderDocumentInfo(
    val id: String,
    val number: String?,
    val status: String?,
    val statusLabel: String?,
    val recipientName: String?,
    val createdAt: String?,
) {
    companion object {
        fun from(order: StoreAdminOrderDto): OrderDocumentInfo =
            OrderDocumentInfo(
                order.id,
                order.orderNumber,
                order.status,
                order.statusLabel,
                order.recipientName,
                order.createdAt,
            )
    }
}
