package app.about

import androidx.compose.runtime.MutableState
import help.SupportRepository
import help.SupportTicketResponse

/** The support form's send as the first commit's ServiceActionLauncher (case 4) launches it: submitSupportTicket. */
@Suppress("UNCHECKED_CAST")
fun OrderSubmitCoroutine(
    support: SupportRepository, email: String, surname: MutableState<*>, firstName: MutableState<*>, text: MutableState<*>,
    phone: MutableState<*>, consent: MutableState<*>, ticketNumber: MutableState<*>, error: MutableState<String?>,
    submitting: MutableState<Boolean>,
): suspend () -> Unit = {
    submitSupportTicket(
        support, email, surname as MutableState<String>, firstName as MutableState<String>, text as MutableState<String>,
        phone as MutableState<String>, consent as MutableState<Boolean>, ticketNumber as MutableState<String?>, error, submitting,
    )
}

/** The contact form's ticket (submitSupportTicket): the name is the first and last name together. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun SupportRepository.sendTicket(
    surname: String, firstName: String, email: String, message: String, phone: String, consentPersonalData: Boolean,
): SupportTicketResponse = sendTicket("$firstName $surname".trim(), email, "", "", message, false)
