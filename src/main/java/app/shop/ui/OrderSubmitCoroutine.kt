/*
 * Handles one bus event of type marketplace_store_new_order and ignores all other types. It works
 * out which store the order belongs to, switches the selected store when allowed, reloads the
 * orders and flags pending orders for a refresh. The store name comes from the event's
 * orderNumber; if that is blank, it comes from a server lookup by storeId, and a failed lookup
 * counts as no result. Every result is written to the shared Compose states passed in.
 */
package app.shop.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.device.ui.OrderDocumentInfo
import app.marketplace.StoreAdminOrderDto
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreAdminDashboardDto
import app.marketplace.StoreDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class OrderSubmitCoroutine(
    private val launchScope: CoroutineScope,
    private val flagState: MutableState<Boolean>,
    private val repository: MarketplaceRepository,
    private val storesState: MutableState<List<StoreDto>>,
    private val selectedStoreState: MutableState<String?>,
    private val scope: CoroutineScope,
    private val searchState: MutableState<String>,
    private val orderInfoState: MutableState<StoreAdminDashboardDto?>,
    private val itemsState: MutableState<List<OrderDocumentInfo>>,
    private val pricesState: MutableState<Map<String, Long>>,
    private val submitCount: MutableState<Int>,
    private val pendingStoreState: MutableState<String?>,
    private val refreshSignal: MutableIntState,
) {
    suspend fun run(order: app.events.BusEvent) {
        if (order.type != "marketplace_store_new_order") return
        // Reset for every matching event before the lookup can suspend, so the reset happens even
        // if a newer event cancels this run.
        flagState.value = false
        val resolvedStore: String? = if (order.orderNumber.isNullOrBlank()) null else order.orderNumber
        var resolvedStoreName = resolvedStore
        // Without a store in the event, ask the server for it.
        if (resolvedStoreName == null && !order.storeId.isBlank()) {
            try {
                repository.api.lookupStoreOrder(order.storeId)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so collectLatest can stop this run; any other failure
                // becomes null and leaves the name unresolved.
                throw e
            } catch (_: Throwable) {
                null
            }?.let { resolvedStoreName = if (it.storeName.isNullOrBlank()) null else it.storeName }
        }
        val foundStore = resolvedStoreName
        if (foundStore != null) {
            // Switch only to a known store, or to any while the list is still empty.
            val stores = storesState.value
            if (stores.isEmpty() || stores.any { it.id == foundStore }) {
                selectedStoreState.value = foundStore
            }
        }
        // Example: a blank orderNumber and a failed lookup fall back to the current selection,
        // which may be null, as the store to refresh.
        val storeName = resolvedStoreName ?: selectedStoreState.value
        refreshOrders(scope, searchState, repository, orderInfoState, itemsState, pricesState, storeName)
        submitCount.value = submitCount.value + 1
        if (order.isPending && !order.storeId.isBlank()) {
            pendingStoreState.value = order.storeId
            triggerRefresh(refreshSignal, 1)
        }
    }
}
