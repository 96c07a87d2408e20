package app.checkout

import app.marketplace.CheckoutSavedAddress

/** Данные курьерской доставки при оформлении заказа. */
data class CheckoutCourierPayload(
    val address: CheckoutSavedAddress,
    val recipientName: String,
    val recipientPhone: String,
    val comment: String?,
    val leaveAtDoor: Boolean,
)
