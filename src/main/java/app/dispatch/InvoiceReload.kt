package app.dispatch

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import kotlinx.coroutines.CoroutineScope

/**
 * Reads order [orderId] again after its invoice changed (refreshStats) and hands the screen the
 * order, its invoice lines, total and payment status. [loading] is up while the request runs. A
 * failure keeps the shown values, puts its message in [error] and is rethrown to the caller, which
 * reports the invoice step as failed. The work runs in the caller's coroutine; [scope] is the
 * screen's scope, taken in the callers' form.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun reloadInvoice(
    scope: CoroutineScope,
    order: MutableState<Any?>,
    repository: ServiceClient,
    orderId: String,
    lines: MutableState<Any?>,
    total: MutableState<Any?>,
    status: MutableState<Any?>,
    loading: MutableState<Any?>,
    error: MutableState<Any?>,
) {
    loading.value = true
    try {
        val detail = repository.getBookingDetail(orderId)
        order.value = detail
        lines.value = detail.invoiceLines
        // Without a total from the server the lines are summed, as the order card does.
        total.value = detail.invoiceTotalRub ?: detail.invoiceLines.sumOf { it.quantity * it.unitPriceRub }
        status.value = detail.paymentStatus
        error.value = null
    } catch (e: Throwable) {
        error.value = e.message ?: "Не удалось обновить счёт"
        throw e
    } finally {
        loading.value = false
    }
}
