/*
 * Carries the checkout form's choices into submitOrder: pickup or courier, recipient, notes, and
 * promo code with its discount.
 */
package app.checkout

data class CheckoutSubmission(
    val notes: String?,
    val isPickup: Boolean,
    val pickupRecipientName: String?,
    val pickupRecipientPhone: String?,
    val courier: CheckoutCourierPayload?,
    val promoCode: String?,
    val promoDiscountAmount: Double,
    val payAfterDelivery: Boolean = false,
    val paymentCardIndex: Int = 0
)
