package app.about

import androidx.compose.runtime.MutableState
import app.marketplace.MarketplaceRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The payment confirmation of an order that OtaUpdateAction.Launch (its second form) starts for
 * the order [url] names: [confirming] is raised while it runs; the server's answer goes to
 * [afterConfirm], a failure's text to [errorMessage].
 */
@Suppress("UNUSED_PARAMETER")
class OrderSubmitCoroutine(
    private val repository: MarketplaceRepository,
    private val url: String,
    busy: MutableState<Boolean?>,
    private val errorMessage: MutableState<String?>,
    progress: MutableState<Float?>,
    statusText: MutableState<String?>,
    resultMessage: MutableState<String?>,
    private val afterConfirm: (Any?) -> Unit,
    private val confirming: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        confirming.value = true
        runCatching { repository.api.confirmPayment(url.trimEnd('/').substringAfterLast('/')) }
            .onSuccess { errorMessage.value = null; afterConfirm(it) }
            .onFailure { errorMessage.value = it.message ?: "Не удалось подтвердить оплату" }
        confirming.value = false
    }
}
