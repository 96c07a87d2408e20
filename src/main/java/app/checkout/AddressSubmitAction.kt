/*
 * Builds a CheckoutSubmission from the checkout form's shared MutableState values when the submit
 * button fires, then passes it to onResult. The values are read at click time, so the submission
 * reflects the latest input. Pickup sends the recipient's name and phone directly. Courier
 * delivery needs a selected address and wraps the recipient details in a CheckoutCourierPayload.
 */
package app.checkout

import app.marketplace.CheckoutSavedAddress
import app.marketplace.CheckoutSavedRecipient
import app.marketplace.StoreDto
import androidx.compose.runtime.MutableState

/**
 * Returns the trimmed text, or null when the input is null or only whitespace; for example "  Ann
 * " gives "Ann" and "   " gives null.
 */
private fun checkoutAddressTrimmedOrNull(value: String?): String? {
    val t = value?.trim()
    return if (t.isNullOrEmpty()) null else t
}

internal class AddressSubmitAction(
    private val store: StoreDto?,
    private val address: CheckoutSavedRecipient?,
    private val isPickup: Boolean,
    private val onResult: (CheckoutSubmission) -> Unit,
    private val primaryInput: MutableState<String>,
    private val secondaryInput: MutableState<String>,
    private val comment: MutableState<String>,
    private val amount: MutableState<Double>,
    private val selectedPoint: MutableState<CheckoutSavedAddress?>,
    private val saveFlag: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Returns without calling onResult when there is no store or no recipient, and in courier mode
     * also when no address is selected.
     */
    override fun invoke() {
        if (store == null) return
        val recipient = address ?: return
        val phoneNum = recipient.phone
        val fn = recipient.name
        // Pickup takes its note from the primary input, courier delivery from the secondary one
        val mainNote = if (isPickup) {
            checkoutAddressTrimmedOrNull(primaryInput.value)
        } else {
            checkoutAddressTrimmedOrNull(secondaryInput.value)
        }
        if (isPickup) {
            val alt = checkoutAddressTrimmedOrNull(fn)
            val phoneVal = checkoutAddressTrimmedOrNull(phoneNum)
            onResult(
                CheckoutSubmission(
                    notes = mainNote,
                    isPickup = true,
                    pickupRecipientName = alt,
                    pickupRecipientPhone = phoneVal,
                    courier = null,
                    promoCode = comment.value,
                    promoDiscountAmount = amount.value
                )
            )
        } else {
            val selectedCar = selectedPoint.value ?: return
            // Unlike the pickup branch, the courier name and phone are trimmed but kept even if
            // they end up empty. The comment is the untrimmed secondary input, kept only when it
            // has non-space text.
            val details = CheckoutCourierPayload(
                address = selectedCar,
                recipientName = fn.trim(),
                recipientPhone = phoneNum.trim(),
                comment = secondaryInput.value.takeIf { it.isNotBlank() },
                leaveAtDoor = saveFlag.value
            )
            onResult(
                CheckoutSubmission(
                    notes = mainNote,
                    isPickup = false,
                    pickupRecipientName = null,
                    pickupRecipientPhone = null,
                    courier = details,
                    promoCode = comment.value,
                    promoDiscountAmount = amount.value
                )
            )
        }
    }
}
