package app.checkout

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.marketplace.MarketplaceCartLine
import app.marketplace.OrderDto
import app.marketplace.StoreDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartListContentTest {
    @get:Rule
    val compose = createComposeRule()

    private val line = MarketplaceCartLine("line-1", "p-1", "s-1", 2, 0L, "Фильтр", 100.0)
    private val group = CartGroup(StoreDto("s-1", "Аква"), listOf(line))
    private val order = OrderDto(id = "o-1", orderNumber = "17", storeId = "s-1", status = "pending")
    private val events = ArrayList<String>()

    private fun show(enabled: Boolean) = mutableStateOf<Any?>(null).also { checkout ->
        val content = CartListContent(
            arrayListOf(group), enabled, listOf(order), checkout,
            { events.add("remove $it") }, { events.add("store $it") }, { events.add("sheet") },
            { events.add("product ${(it as MarketplaceCartLine).productId}") }, { events.add("order ${(it as OrderDto).id}") },
        )
        compose.setContent { LazyColumn(content = content) }
    }

    @Test
    fun tapsReachTheirCallbacksAndCheckoutOpensTheStoreGroup() {
        val checkout = show(enabled = true)
        compose.onNodeWithText("Заказ № 17").performClick()
        compose.onNodeWithText("Фильтр").performClick()
        compose.onAllNodesWithContentDescription("Удалить")[0].performClick()
        compose.onNodeWithText("Удалить").performClick()
        compose.onNodeWithText("Оформить заказ").performClick()
        assertEquals(listOf("order o-1", "product p-1", "remove line-1", "store s-1"), events)
        assertEquals(group, checkout.value)
    }

    @Test
    fun checkoutIsOffWhileDisabled() {
        val checkout = show(enabled = false)
        compose.onNodeWithText("Оформить заказ").assertIsNotEnabled()
        assertNull(checkout.value)
    }
}
