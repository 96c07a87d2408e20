package app.shop.ui

import androidx.compose.runtime.mutableStateOf
import app.device.ui.OrderDocumentInfo
import app.marketplace.MarketplaceApi
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreAdminDashboardCurrentDto
import app.marketplace.StoreAdminDashboardDto
import app.marketplace.StoreAdminOrderDto
import app.marketplace.StoreAdminOrdersResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class StoreOrderSearchTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /** An api whose dashboard and order calls answer from [dashboard] and [orders] (null = fails). */
    private fun repository(dashboard: StoreAdminDashboardDto?, orders: List<StoreAdminOrderDto>?): MarketplaceRepository {
        val api = Proxy.newProxyInstance(MarketplaceApi::class.java.classLoader, arrayOf(MarketplaceApi::class.java)) { _, method, args ->
            calls += method.name to args.dropLast(1)
            when (method.name) {
                "getAnalyticsDashboard" -> dashboard ?: throw IllegalStateException("offline")
                "getOrders" -> orders?.let { StoreAdminOrdersResponse(it) } ?: throw IllegalStateException("offline")
                else -> throw UnsupportedOperationException(method.name)
            }
        } as MarketplaceApi
        return MarketplaceRepository(api)
    }

    @Test
    fun searchLoadsDashboardAndLatestOrdersWithKopeckTotals() = runBlocking {
        val summary = StoreAdminDashboardDto(current = StoreAdminDashboardCurrentDto(gmv = 1500.0))
        val orders = listOf(
            StoreAdminOrderDto("o1", orderNumber = "17", totalAmount = 1234.565),
            StoreAdminOrderDto("o2", orderNumber = "18"),
        )
        val dashboard = mutableStateOf<StoreAdminDashboardDto?>(null)
        val items = mutableStateOf<List<OrderDocumentInfo>>(emptyList())
        val prices = mutableStateOf<Map<String, Long>>(emptyMap())

        searchOrders(this, repository(summary, orders), dashboard, items, prices, "s1", "").join()

        assertEquals(summary, dashboard.value)
        assertEquals(listOf("o1", "o2"), items.value.map { it.id })
        assertEquals("17", items.value.first().number)
        // Rounded to whole kopecks; an order without a total has no entry.
        assertEquals(mapOf("o1" to 123457L), prices.value)
        // A blank period is sent as no period; the store id goes to both calls.
        assertEquals("getAnalyticsDashboard" to listOf(null, "s1"), calls[0])
        assertEquals("getOrders" to listOf("s1", null, 1, RECENT_ORDERS_LIMIT), calls[1])
    }

    @Test
    fun failedRequestsLeaveTheirStateAsItWas() = runBlocking {
        val kept = listOf(OrderDocumentInfo("old", null, null, null, null, null))
        val dashboard = mutableStateOf<StoreAdminDashboardDto?>(null)
        val items = mutableStateOf(kept)
        val prices = mutableStateOf(mapOf("old" to 100L))
        val period = mutableStateOf("month")

        refreshOrders(this, period, repository(StoreAdminDashboardDto(aov = 10.0), null), dashboard, items, prices, null).join()

        assertEquals(10.0, dashboard.value!!.aov!!, 0.0)
        assertEquals(kept, items.value)
        assertEquals(mapOf("old" to 100L), prices.value)
        assertEquals("getAnalyticsDashboard" to listOf("month", null), calls[0])

        dashboard.value = null
        searchOrders(this, repository(null, emptyList()), dashboard, items, prices, "s2", "week").join()
        assertNull(dashboard.value)
        assertEquals(emptyList<OrderDocumentInfo>(), items.value)
    }
}
