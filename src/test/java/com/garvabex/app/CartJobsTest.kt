package com.garvabex.app

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.MarketplaceRoutes
import stub.server.MarketplaceRoutes.Line
import stub.server.MarketplaceRoutes.Order
import stub.server.marketplace

/**
 * The cart and order jobs from the start: a cart from two stores, an unpaid order's payment page, cancelling an order,
 * a courier checkout and one refused for want of an address.
 */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    private val backend = startHost()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val market get() = backend.marketplace

    private fun seedAndSignIn() {
        with(market) {
            categories["c1"] = MarketplaceRoutes.Category("c1", "Соль")
            stores["s1"] = MarketplaceRoutes.Store("s1", "Аквамаркет", "ул. Ленина, 1", listOf("c1"))
            stores["s2"] = MarketplaceRoutes.Store("s2", "ВодаПлюс", "пр. Мира, 5", listOf("c1"))
            products["p1"] = MarketplaceRoutes.Product("p1", "s1", "c1", "Соль таблетированная", 990.0)
            products["p3"] = MarketplaceRoutes.Product("p3", "s2", "c1", "Кувшин с фильтром", 1200.0)
        }
        compose.signInAnn(backend)
        compose.waitForText("Маркетплейс")
    }

    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun aCartFromTwoStoresChangesQuantitiesAndMinusAtOneDropsTheLine() {
        market.orders["o1"] = Order("o1", "FX-1", "ann@example.com", "s1", listOf(Line("p1", "Соль таблетированная", 1, 990.0)), "delivered")
        market.orders["o2"] = Order("o2", "FX-2", "ann@example.com", "s2", listOf(Line("p3", "Кувшин с фильтром", 1, 1200.0)), "delivered")
        seedAndSignIn()
        // The cart is filled from the profile's orders ("Повторить заказ"), one order a store.
        for (number in listOf("FX-1", "FX-2")) {
            compose.click("Профиль")
            compose.click("Мои заказы")
            compose.waitForText("Заказ №$number")
            compose.click("Заказ №$number")
            compose.waitForText("Повторить заказ")
            compose.click("Повторить заказ")
            compose.waitForText("Товары из заказа добавлены в корзину")
            back()
        }
        compose.click("Корзина")
        compose.waitForText("Кувшин с фильтром")
        compose.waitForText("1 × 990 ₽")
        compose.onAllNodesWithContentDescription("Увеличить")[0].performClick()
        compose.waitForText("2 × 990 ₽")
        repeat(2) { compose.onAllNodesWithContentDescription("Уменьшить")[0].performClick(); compose.waitForIdle() }
        val screen = compose.screenText()
        assertFalse(screen, screen.contains("Соль таблетированная"))
        assertTrue(screen, screen.contains("Кувшин с фильтром"))
    }

    @Test
    fun anUnpaidOrderOpensItsPaymentPageAndStaysUnpaid() {
        market.orders["o3"] = Order("o3", "FX-3", "ann@example.com", "s1", listOf(Line("p1", "Соль таблетированная", 2, 990.0)))
        seedAndSignIn()
        compose.click("Маркетплейс")
        compose.waitForText("Осталось на оплату:")
        compose.click("Оплатить")
        // The page opens once resume-payment has answered, after the click returned; other starts stay beside it.
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val started = mutableListOf<Intent>()
        compose.waitUntil(10_000) { generateSequence { app.nextStartedActivity }.forEach { started += it }; started.any { it.data != null } }
        val url = "https://pay.stand-in.invalid/${market.orders.getValue("o3").paymentId}"
        assertTrue("$started", started.any { it.data.toString() == url })
        assertEquals("pending", market.orders.getValue("o3").status)
    }

    @Test
    fun aPendingOrderIsCancelledFromMyOrders() {
        market.orders["o4"] = Order("o4", "FX-4", "ann@example.com", "s2", listOf(Line("p3", "Кувшин с фильтром", 1, 1200.0)))
        seedAndSignIn()
        compose.click("Профиль")
        compose.click("Мои заказы")
        compose.waitForText("Ожидает подтверждения")
        compose.click("Заказ №FX-4")
        compose.waitForText("Отменить заказ")
        compose.click("Отменить заказ")
        compose.waitForText("Вы уверены, что хотите отменить заказ?")
        compose.click("Отменить заказ", topmost = true)
        compose.waitForText("Отменен покупателем")
        assertEquals("cancelled", market.orders.getValue("o4").status)
    }

    @Test
    fun anOrdersNumberIsCopiedFromItsPage() {
        market.orders["o5"] = Order("o5", "FX-5", "ann@example.com", "s1", listOf(Line("p1", "Соль таблетированная", 1, 990.0)), "delivered")
        seedAndSignIn()
        compose.click("Профиль")
        compose.click("Мои заказы")
        compose.waitForText("Заказ №FX-5")
        compose.click("Заказ №FX-5")
        compose.click("Скопировать")
        compose.waitForText("Номер заказа скопирован")
        val clipboard = ApplicationProvider.getApplicationContext<Application>().getSystemService(ClipboardManager::class.java)
        assertEquals("FX-5", clipboard?.primaryClip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun myOrdersWithoutAnOrderShowsTheEmptyList() {
        seedAndSignIn()
        compose.click("Профиль")
        compose.click("Мои заказы")
        compose.waitForText("Пока нет заказов")
    }

    /** The product from the catalogue into the cart, then "Оформить заказ", courier delivery and a new recipient. */
    private fun toCourierCheckout() {
        seedAndSignIn()
        compose.checkoutTheSalt()
        compose.click("Доставка курьером")
        compose.addRecipientAnna()
    }

    @Test
    fun aCourierCheckoutWithAnAddressLeavesAnUnpaidOrderWithItsCountdown() {
        toCourierCheckout()
        compose.click("Добавить адрес")
        compose.type("Город, улица, дом, квартира", "ул. Садовая, 3")
        compose.click("Сохранить")
        compose.waitForText("ул. Садовая, 3")
        compose.click("Перейти к оплате")
        val order = run {
            compose.waitUntil(10_000) { market.orders.isNotEmpty() }
            market.orders.values.single()
        }
        assertEquals("delivery", order.deliveryType)
        assertTrue("${order.address}", order.address.toString().contains("ул. Садовая, 3"))
        assertEquals("Анна", order.recipientName)
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val started = mutableListOf<Intent>()
        compose.waitUntil(10_000) { generateSequence { app.nextStartedActivity }.forEach { started += it }; started.any { it.data != null } }
        assertNotNull("$started", started.find { it.data.toString() == "https://pay.stand-in.invalid/${order.paymentId}" })
        compose.click("Маркетплейс")
        compose.waitForText("Осталось на оплату:")
        compose.click("Профиль")
        compose.click("Мои заказы")
        compose.waitForText("Заказ №${order.number}")
        assertEquals("pending", order.status)
    }

    @Test
    fun aRecipientLeftBlankTakesTheFormsFallbacks() {
        seedAndSignIn()
        compose.checkoutTheSalt()
        compose.openRecipientForm()
        compose.type("Имя", "   ")
        compose.click("Сохранить")
        compose.waitForText("Получатель, +7")
    }

    @Test
    fun aCourierCheckoutWithoutAnAddressIsNotSent() {
        toCourierCheckout()
        compose.click("Перейти к оплате")
        Thread.sleep(500)
        compose.waitForIdle()
        assertTrue(market.orders.isEmpty())
        compose.waitForText("Оформление заказа")
    }
}
