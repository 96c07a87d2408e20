/*
 * Refetches data for a period through the repository, resets the item entry fields and reloads the
 * invoice while holding a busy flag. It reports the outcome as a text message.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.dispatch.reloadInvoice
import app.dispatch.setBusy
import kotlinx.coroutines.CoroutineScope
import app.data.dto.BookingRepository

suspend fun refreshStats(
    busy: MutableState<Boolean>,
    repository: BookingRepository,
    period: String,
    scheduleWeeks: ArrayList<Any?>,
    selection: MutableState<String>,
    itemName: MutableState<String>,
    itemQuantity: MutableState<String>,
    itemPrice: MutableState<String>,
    scope: CoroutineScope,
    invoice: MutableState<Any?>,
    lines: MutableState<Any?>,
    total: MutableState<Any?>,
    status: MutableState<Any?>,
    loading: MutableState<Any?>,
    error: MutableState<Any?>,
    message: MutableState<String>,
) {
    setBusy(busy, true)
    val result = runCatching {
        // The sentinel "none" becomes null, so the fetch gets no starting value.
        val from = selection.value.takeUnless { it == "none" }
        repository.fetch(period, scheduleWeeks, from)
        // The fields are cleared only after the fetch succeeds. Quantity resets to "1", not to
        // blank.
        itemName.value = ""
        itemQuantity.value = "1"
        itemPrice.value = ""
        reloadInvoice(scope, invoice, repository, period, lines, total, status, loading, error)
        message.value = "Счёт обновлён"
    }
    // Any exception in the block above leaves the success message unset and shows the error text
    // instead.
    if (result.exceptionOrNull() != null) {
        message.value = "Ошибка счёта"
    }
    // Runs after both success and failure, so the busy flag is always released.
    setBusy(busy, false)
}
