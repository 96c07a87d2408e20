/*
 * Collects the app-wide event bus and hands each event to one OrderSubmitCoroutine built from the
 * same shared Compose states and repository. Because collectLatest cancels a handler that is still
 * running when a newer event arrives, only the most recent event is sure to finish its store
 * lookup and refresh. run suspends until the flow completes or the calling coroutine is cancelled.
 */
package app.shop.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.device.ui.OrderDocumentInfo
import app.events.EventBus
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreAdminDashboardDto
import app.marketplace.StoreDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class OrderLaunchCoroutine(
    private val flagState: MutableState<Boolean>,
    private val repository: MarketplaceRepository,
    private val storesState: MutableState<List<StoreDto>>,
    private val selectedState: MutableState<String?>,
    private val scope: CoroutineScope,
    private val searchState: MutableState<String>,
    private val orderInfoState: MutableState<StoreAdminDashboardDto?>,
    private val itemsState: MutableState<List<OrderDocumentInfo>>,
    private val pricesState: MutableState<Map<String, Long>>,
    private val submitCount: MutableState<Int>,
    private val pendingStoreState: MutableState<String?>,
    private val refreshSignal: MutableIntState,
) {
    suspend fun run(launchScope: CoroutineScope) {
        // Built once per run call and reused for every event, with launchScope forwarded as the
        // handler's first argument.
        val order = OrderSubmitCoroutine(
            launchScope,
            flagState,
            repository,
            storesState,
            selectedState,
            scope,
            searchState,
            orderInfoState,
            itemsState,
            pricesState,
            submitCount,
            pendingStoreState,
            refreshSignal,
        )
        EventBus.events.collectLatest { event ->
            order.run(event)
        }
    }
}
