package app.device.ui

import androidx.compose.runtime.MutableState
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreAdminStatusBody
import kotlinx.coroutines.CoroutineScope

/**
 * The store admin's status request (DeviceActionTask kind 5): the order whose id [orderId] holds
 * is moved to [status]; the order as the server returns it goes to [order], a failure's text to
 * [error].
 */
@Suppress("UNCHECKED_CAST")
class MarketplaceRequestJob(
    private val orderId: MutableState<*>,
    private val repository: MarketplaceRepository,
    private val status: String,
    private val order: MutableState<*>,
    private val error: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { repository.api.updateOrder(orderId.value as String, StoreAdminStatusBody(status)) }
            .onSuccess { (order as MutableState<Any?>).value = it; (error as MutableState<String?>).value = null }
            .onFailure { (error as MutableState<String?>).value = it.message ?: "Ошибка сохранения" }
    }
}
