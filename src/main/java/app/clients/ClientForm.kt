package app.clients

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import kotlinx.coroutines.CoroutineScope

/**
 * After a reschedule was proposed for order [orderId] (app.chat.sendTransfer): the times the order
 * now offers the customer are read back into [proposed] and the order itself into [picked]; the
 * other states keep what they show.
 */
@Suppress("UNCHECKED_CAST")
suspend fun saveClientForm(
    scope: CoroutineScope,
    proposed: MutableState<String>,
    api: ServiceClient,
    orderId: String,
    picked: MutableState<String>,
    results: MutableState<String>,
    sheetOpen: MutableState<String>,
    retries: MutableState<String>,
    error: MutableState<String>,
) {
    val order = api.getBookingDetail(orderId)
    (proposed as MutableState<Any?>).value = order.rescheduleProposal?.slots.orEmpty()
    (picked as MutableState<Any?>).value = order
}
