/*
 * Two suspend helpers send form values held in Compose MutableState objects to a remote repository
 * and write the outcome back into other MutableState holders. The ticket helper trims the name and
 * phone fields, sends the ticket, and records either the returned ticket number or an error
 * message. The store helper sends the edited fields and, on success, refetches the store list
 * through a callback. Both wrap their calls in runCatching, so a failure becomes a state value
 * instead of propagating.
 */
package app.about

import androidx.compose.runtime.MutableState
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreAdminStoreUpdateBody
import app.marketplace.StoreDto
import help.SupportRepository

internal suspend fun submitSupportTicket(
    support: SupportRepository,
    email: String,
    surname: MutableState<String>,
    firstName: MutableState<String>,
    text: MutableState<String>,
    phone: MutableState<String>,
    consent: MutableState<Boolean>,
    submitTicketNumber: MutableState<String?>,
    submitError: MutableState<String?>,
    submitting: MutableState<Boolean>,
) {
    // The trailing also runs after whichever branch applies, so submitting becomes false on
    // success and on failure alike. A null ticket number shows as a dash rather than leaving the
    // state empty.
    runCatching {
        // Only the message text is sent untrimmed, and email goes through exactly as the caller
        // passed it.
        support.sendTicket(
            surname = surname.value.trim(),
            firstName = firstName.value.trim(),
            email = email,
            message = text.value,
            phone = phone.value.trim(),
            consentPersonalData = consent.value,
        )
    }
        .onSuccess { submitTicketNumber.value = it.ticketNumber ?: "—" }
        .onFailure { submitError.value = it.message ?: "Не удалось отправить заявку" }
        .also { submitting.value = false }
}

internal suspend fun saveStore(
    marketplace: MarketplaceRepository,
    detailsStoreId: String,
    editStoreName: MutableState<String>,
    editStoreDesc: MutableState<String>,
    editStoreAddress: MutableState<String>,
    editStorePhone: MutableState<String>,
    editStoreEmail: MutableState<String>,
    onStoresLoaded: (List<StoreDto>) -> Unit,
    partnerActionError: MutableState<String?>,
) {
    // The field values go into the body exactly as typed, with no trimming, unlike the ticket
    // form.
    runCatching {
        marketplace.api.updateStore(
            detailsStoreId,
            StoreAdminStoreUpdateBody(
                name = editStoreName.value,
                description = editStoreDesc.value,
                address = editStoreAddress.value,
                phone = editStorePhone.value,
                email = editStoreEmail.value,
            ),
        )
    }
        .onSuccess {
            // The success text is written into the error holder, so one state shows both outcomes.
            partnerActionError.value = "Сохранено"
            // If the refetch fails, that failure is dropped: the saved message stays and
            // onStoresLoaded is not called.
            runCatching { marketplace.api.getMyStores() }.onSuccess { onStoresLoaded(it) }
        }
        .onFailure { partnerActionError.value = it.message }
}
