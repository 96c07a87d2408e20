package app.shop.ui

import androidx.compose.runtime.MutableState
import app.device.ui.OrderDocumentInfo
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreAdminDashboardDto
import app.marketplace.StoreAdminOrderDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

/** How many of the store's latest orders the dashboard lists. */
internal const val RECENT_ORDERS_LIMIT = 20

/**
 * Loads the store admin's dashboard for [storeId] and [period] (blank = the server's default
 * period), and the store's latest orders with their totals in kopecks. A failed request leaves
 * the state it would have written as it was.
 */
fun searchOrders(
    scope: CoroutineScope,
    repository: MarketplaceRepository,
    dashboardState: MutableState<StoreAdminDashboardDto?>,
    itemsState: MutableState<List<OrderDocumentInfo>>,
    pricesState: MutableState<Map<String, Long>>,
    storeId: String?,
    period: String,
): Job = scope.launch {
    runCatching { repository.api.getAnalyticsDashboard(period.ifBlank { null }, storeId) }
        .onSuccess { dashboardState.value = it }
    runCatching { repository.api.getOrders(storeId, null, 1, RECENT_ORDERS_LIMIT) }
        .onSuccess { response ->
            itemsState.value = response.orders.map(OrderDocumentInfo::from)
            pricesState.value = orderTotals(response.orders)
        }
}

/** The same search with the period currently in [periodState]. */
fun refreshOrders(
    scope: CoroutineScope,
    periodState: MutableState<String>,
    repository: MarketplaceRepository,
    dashboardState: MutableState<StoreAdminDashboardDto?>,
    itemsState: MutableState<List<OrderDocumentInfo>>,
    pricesState: MutableState<Map<String, Long>>,
    storeId: String?,
): Job = searchOrders(scope, repository, dashboardState, itemsState, pricesState, storeId, periodState.value)

/** Order id to total in kopecks, rounded; orders without a total are left out. */
internal fun orderTotals(orders: List<StoreAdminOrderDto>): Map<String, Long> =
    orders.mapNotNull { order -> order.totalAmount?.let { order.id to (it * 100).roundToLong() } }.toMap()
