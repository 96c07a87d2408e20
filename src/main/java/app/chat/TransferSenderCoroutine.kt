/*
 * Runs one reschedule send as a suspend step: it flags sending and posts at most the first three
 * proposed times. It then clears the draft, saves the client form and sets a result message.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.clients.saveClientForm
import app.data.dto.ServiceClient
import kotlinx.coroutines.CoroutineScope

internal suspend fun sendTransfer(
    sending: MutableState<Boolean>,
    api: ServiceClient,
    transferId: String,
    batches: ArrayList<TransferBatch>,
    draft: MutableState<String>,
    scope: CoroutineScope,
    clients: MutableState<String>,
    clientName: MutableState<String>,
    phone: MutableState<String>,
    email: MutableState<String>,
    notes: MutableState<String>,
    cardStatus: MutableState<String>,
    message: MutableState<String?>,
) {
    sending.value = true
    // Any exception in the block, from sendBatch or saveClientForm, sets the failure message. The
    // draft is cleared only after sendBatch returns, and sending is reset on both paths.
    runCatching {
        api.sendBatch(transferId, batches.take(3))
        draft.value = ""
        saveClientForm(scope, clients, api, transferId, clientName, phone, email, notes, cardStatus)
        message.value = "Клиент получит предложение"
    }.onFailure {
        message.value = "Не удалось отправить перенос"
    }
    sending.value = false
}

/** One proposed time of a reschedule, an ISO instant as the engineer typed it. */
typealias TransferBatch = String
