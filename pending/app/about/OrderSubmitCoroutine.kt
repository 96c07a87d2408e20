package app.about

import androidx.compose.runtime.MutableState
import help.SupportRepository

/**
 * Sends the support form. The name and phone are trimmed, but the message is sent unchanged. The
 * result goes to exactly one of submitTicketNumber or submitError.
 */
internal suspend fun submitSupportTicket(
    support: SupportRepository,
    appVersionName: String,
    surname: MutableState<String>,
    firstName: MutableState<String>,
    text: MutableState<String>,
    phone: MutableState<String>,
    consent: MutableState<Boolean>,
    submitTicketNumber: MutableState<String?>,
    submitError: MutableState<String?>,
    submitting: MutableState<Boolean>,
) {
    // The `.also` runs after either outcome, so submitting is always cleared and the form never
    // stays locked.
    runCatching {
        // A success without a ticket number still counts as sent and shows a dash instead.
        support.sendTicket(
            surname = surname.value.trim(),
            firstName = firstName.value.trim(),
            email = appVersionName,
            message = text.value,
            phone = phone.value.trim(),
            consentPersonalData = consent.value,
        )
    }
        .onSuccess { submitTicketNumber.value = it.ticketNumber ?: "—" }
        .onFailure { submitError.value = it.message ?: "Не удалось отправить заявку" }
        .also { submitting.value = false }
}
