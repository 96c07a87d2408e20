package app.marketplace.actions

import androidx.compose.runtime.MutableState
import app.marketplace.MarketplaceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The marketplace requests that DeviceActionTask starts. */
@Suppress("UNCHECKED_CAST")
object MarketplaceActions {
    /**
     * Kind 4: the customer cancels the order [orderId] (null: nothing to cancel). [loading] is
     * raised while it runs; the order as it then stands goes to [result], a failure's text to [error],
     * and [done] is raised when it went through.
     */
    fun submitRequest(
        scope: CoroutineScope,
        loading: MutableState<*>,
        repository: MarketplaceRepository,
        result: MutableState<*>,
        error: MutableState<*>,
        done: MutableState<*>,
        orderId: String?,
    ) {
        if (orderId == null) return
        scope.launch {
            (loading as MutableState<Boolean>).value = true
            runCatching {
                repository.api.cancelOrderByClient(orderId)
                repository.api.getOrder(orderId)
            }.onSuccess {
                (result as MutableState<Any?>).value = it
                (error as MutableState<String?>).value = null
                (done as MutableState<Boolean>).value = true
            }.onFailure { (error as MutableState<String?>).value = it.message ?: "Не удалось отменить заказ" }
            loading.value = false
        }
    }
}
