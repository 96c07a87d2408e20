package app.about

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.billing.DeviceLimitInfo
import app.marketplace.JsonConfig
import app.marketplace.MarketplaceApi
import app.marketplace.MarketplaceCache
import app.marketplace.MarketplaceCartLine
import app.marketplace.MarketplaceRepository
import app.marketplace.OrderDto
import app.marketplace.OrderItemDto
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The profile hub's order list and the pending order a link names; the device-limit progress. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private val server = MockWebServer()
    private val cart = MarketplaceCache(RuntimeEnvironment.getApplication())
    private val vm = ProfileViewModel(
        MarketplaceRepository(
            Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(Json(builderAction = JsonConfig).asConverterFactory("application/json".toMediaType()))
                .build()
                .create(MarketplaceApi::class.java)
        ),
        cart,
    )

    @After
    fun stop() = server.shutdown()

    private fun awaitLoaded() {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!vm.isLoading.value) return
            Thread.sleep(10)
        }
    }

    @Test
    fun openingOrdersLoadsThemAndThePendingOrderOpensByItsNumber() {
        server.enqueue(MockResponse().setBody(
            """{"orders":[{"id":"o1","orderNumber":"A-1","storeId":"s","status":"new"},
            {"id":"o2","orderNumber":"A-2","storeId":"s","status":"paid"}]}"""
        ))
        val pending = mutableStateOf<String?>("A-2")
        val destination = mutableStateOf<ProfileDest>(ProfileDest.Orders)
        var consumed = 0
        // Before the orders arrive the pending id waits.
        vm.consumePendingOrder(pending, destination, { consumed++ })
        assertEquals("A-2", pending.value)
        vm.onDestinationChanged(ProfileDest.Orders)
        awaitLoaded()
        assertEquals("/api/orders/my", server.takeRequest().requestUrl!!.encodedPath)
        assertEquals(listOf("o1", "o2"), vm.orders.value.map { it.id })
        vm.consumePendingOrder(pending, destination, { consumed++ })
        assertEquals("o2", (destination.value as ProfileDest.OrderDetail).order.id)
        assertNull(pending.value)
        assertEquals(1, consumed)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndKeepsTheOrders() {
        server.enqueue(MockResponse().setResponseCode(500))
        vm.onDestinationChanged(ProfileDest.Main)
        assertEquals(0, server.requestCount)
        vm.refreshOrders()
        awaitLoaded()
        assertEquals(false, vm.isLoading.value)
        assertEquals(emptyList<Any>(), vm.orders.value)
        assertEquals("HTTP 500 Server Error", vm.error.value)
    }

    @Test
    fun reorderAddsTheOrderQuantitiesToTheSavedCart() {
        cart.saveCart(listOf(MarketplaceCartLine("l1", "p1", "s", 2, 1L, "Фильтр", 100.0)))
        vm.reorder(OrderDto(id = "o1", storeId = "s2", status = "done", items = listOf(
            OrderItemDto("i1", "p1", "Фильтр", 3, 90.0, 270.0),
            OrderItemDto("i2", "p2", "Соль", 1, 50.0, 50.0),
        )))
        val lines = cart.loadCart()
        assertEquals(listOf("p1" to 5, "p2" to 1), lines.map { it.productId to it.quantity })
        assertEquals(100.0, lines[0].price, 0.0)
        assertEquals(50.0, lines[1].price, 0.0)
        assertEquals("s2", lines[1].storeId)
    }

    @Test
    fun deviceProgressIsTheShareOfTheLimitCappedAtOne() {
        assertEquals(0.25f, DeviceProgress(DeviceLimitInfo("Старт", 1, 4, false), 4, 1)(), 0f)
        assertEquals(1f, DeviceProgress(DeviceLimitInfo("Старт", 3, 2, false), 2, 1)(), 0f)
    }
}
