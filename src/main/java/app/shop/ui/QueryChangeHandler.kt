/*
 * Handles a change of search text. It stores the new text in the shared query state, then runs
 * searchOrders with the selected store, that text, and the states that receive the dashboard info,
 * items and prices. The store is read from its state at each call rather than when the handler is
 * built, so the next search uses any store switch made since.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.device.ui.OrderDocumentInfo
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreAdminDashboardDto
import kotlinx.coroutines.CoroutineScope

class QueryChangeHandler(
    private val queryState: MutableState<String>,
    private val storeNameState: MutableState<String?>,
    private val scope: CoroutineScope,
    private val repository: MarketplaceRepository,
    private val orderInfoState: MutableState<StoreAdminDashboardDto?>,
    private val itemsState: MutableState<List<OrderDocumentInfo>>,
    private val pricesState: MutableState<Map<String, Long>>,
    private val mode: Int,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        when (mode) {
            0 -> {
                // Saved before searching, so the query state holds the new text whatever the
                // search does.
                queryState.value = p1
                val storeName = storeNameState.value
                searchOrders(
                    scope,
                    repository,
                    orderInfoState,
                    itemsState,
                    pricesState,
                    storeName,
                    p1,
                )
            }
            else -> {
                queryState.value = p1
                val storeName = storeNameState.value
                searchOrders(
                    scope,
                    repository,
                    orderInfoState,
                    itemsState,
                    pricesState,
                    storeName,
                    p1,
                )
            }
        }
    }
}
