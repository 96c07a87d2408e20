package app.marketplace.actions

import androidx.compose.runtime.MutableState
import app.marketplace.MarketplaceRepository
import app.shop.ui.refreshOrders
import kotlinx.coroutines.CoroutineScope

/** The marketplace requests that DeviceActionTask starts. */
@Suppress("UNCHECKED_CAST")
object MarketplaceActions {
    /**
     * Kind 4: the store admin's search again (refreshOrders, under this name): the dashboard of the
     * store [storeId] for the period [period] holds, its latest orders and their totals.
     */
    fun submitRequest(
        scope: CoroutineScope,
        period: MutableState<*>,
        repository: MarketplaceRepository,
        dashboard: MutableState<*>,
        items: MutableState<*>,
        prices: MutableState<*>,
        storeId: String?,
    ) {
        refreshOrders(
            scope, period as MutableState<String>, repository, dashboard as MutableState<app.marketplace.StoreAdminDashboardDto?>,
            items as MutableState<List<app.device.ui.OrderDocumentInfo>>, prices as MutableState<Map<String, Long>>, storeId,
        )
    }
}
