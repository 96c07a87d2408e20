package app.device.ui

import androidx.compose.runtime.MutableState
import app.marketplace.MarketplaceRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The store admin's orders request (DeviceActionTask kind 5, and the orders tab's load): the
 * orders of the store [storeId] in the status [status] holds (blank: all) go to [orders] as
 * StoreAdminOrderDto, a failure's text to [error].
 */
@Suppress("UNCHECKED_CAST")
class MarketplaceRequestJob(
    private val status: MutableState<*>,
    private val repository: MarketplaceRepository,
    private val storeId: String,
    private val orders: MutableState<*>,
    private val error: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { repository.api.getOrders(storeId.ifBlank { null }, (status.value as String).ifBlank { null }, 1, 50) }
            .onSuccess { (orders as MutableState<Any?>).value = it.orders; (error as MutableState<Any?>).value = null }
            .onFailure { (error as MutableState<Any?>).value = it.message ?: "Не удалось загрузить заказы" }
    }
}
