package app.about

import androidx.compose.runtime.MutableState
import help.SupportRepository

/** The support form's send (ServiceActionLauncher's else branch): [submitSupportTicket] with the form's states. */
@Suppress("UNCHECKED_CAST")
class OrderSubmitCoroutine(
    private val support: SupportRepository,
    private val appVersionName: String,
    private val surname: MutableState<*>,
    private val firstName: MutableState<*>,
    private val text: MutableState<*>,
    private val phone: MutableState<*>,
    private val consent: MutableState<*>,
    private val ticketNumber: MutableState<*>,
    private val error: MutableState<String?>,
    private val submitting: MutableState<Boolean>,
) {
    suspend operator fun invoke() = submitSupportTicket(
        support, appVersionName, surname as MutableState<String>, firstName as MutableState<String>,
        text as MutableState<String>, phone as MutableState<String>, consent as MutableState<Boolean>,
        ticketNumber as MutableState<String?>, error, submitting,
    )
}
