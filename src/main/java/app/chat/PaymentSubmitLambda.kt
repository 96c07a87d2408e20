package app.chat

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableState
import app.checkout.CheckoutSubmission
import app.checkout.SearchViewModel
import app.marketplace.CheckoutInitResponseDto
import app.marketplace.StoreDto
import kotlinx.coroutines.CoroutineScope

/**
 * The checkout's submit as MapUpdateLambda kind 0 launches it: the order goes to [store]; with a
 * payment link, [pendingOrderId] takes the order, [status] says the payment is awaited and the link
 * opens; without one, or on a failure, [error] says why. [loading] is cleared either way.
 */
class PaymentSuspendLambda(
    private val viewModel: SearchViewModel,
    private val store: StoreDto,
    private val submission: CheckoutSubmission,
    private val context: Context,
    private val error: MutableState<Any?>,
    private val loading: MutableState<Boolean>,
    private val pendingOrderId: MutableState<Any?>,
    private val status: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.submitOrder(store, submission) as CheckoutInitResponseDto }
            .onSuccess { response ->
                val url = response.payment.paymentUrl
                if (url != null && url.isNotBlank()) {
                    pendingOrderId.value = response.order.id
                    loading.value = false
                    status.value = "Ожидаем завершение оплаты..."
                    CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
                } else {
                    error.value = "Не удалось получить ссылку на оплату"
                    loading.value = false
                }
            }
            .onFailure { e ->
                error.value = e.message ?: "Ошибка оформления"
                loading.value = false
                status.value = null
            }
    }
}
