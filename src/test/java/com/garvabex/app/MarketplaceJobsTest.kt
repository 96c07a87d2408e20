package com.garvabex.app

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import android.view.ViewGroup
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The marketplace jobs from the start: the home catalogue, search, a category, a product with its review, a store, the store map, a promo, a promo code. */
@RunWith(RobolectricTestRunner::class)
class MarketplaceJobsTest {
    private val backend = startHost()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val market get() = backend.marketplace

    private fun seedAndSignIn() {
        with(market) {
            categories["c1"] = MarketplaceRoutes.Category("c1", "Соль")
            categories["c2"] = MarketplaceRoutes.Category("c2", "Фильтры")
            stores["s1"] = MarketplaceRoutes.Store("s1", "Аквамаркет", "ул. Ленина, 1", listOf("Соль", "Фильтры"), mapOf("monday" to "09:00-21:00"))
                .apply { latitude = 55.7601; longitude = 37.6187 }
            stores["s2"] = MarketplaceRoutes.Store("s2", "ВодаПлюс", "пр. Мира, 5", listOf("Фильтры")).apply { latitude = 55.7812; longitude = 37.6330 }
            products["p1"] = MarketplaceRoutes.Product("p1", "s1", "c1", "Соль таблетированная", 990.0)
            products["p2"] = MarketplaceRoutes.Product("p2", "s1", "c2", "Картридж угольный", 450.0)
            products["p3"] = MarketplaceRoutes.Product("p3", "s2", "c2", "Кувшин с фильтром", 1200.0)
        }
        compose.signInAnn(backend)
        compose.waitForText("Маркетплейс")
    }

    @Test
    fun theMarketplaceHomeShowsTheStandInsProducts() {
        seedAndSignIn()
        compose.click("Маркетплейс")
        compose.waitForText("Кувшин с фильтром")
        val screen = compose.screenText()
        listOf("Соль таблетированная", "Картридж угольный").forEach { assertTrue("$it not shown", screen.contains(it)) }
        // The categories come from each store's own page.
        val log = synchronized(backend.log) { backend.log.toList() }
        listOf("GET /stores/s1", "GET /stores/s2").forEach { call -> assertTrue("$call not asked", log.any { it.startsWith(call) }) }
    }

    /** The search field's text as typed, then the suggestions' debounce let pass. */
    private fun query(text: String) {
        compose.onNode(hasSetTextAction()).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(text)) }
        compose.mainClock.advanceTimeBy(400)
        compose.waitForIdle()
    }

    private fun searches() = synchronized(backend.log) { backend.log.filter { it.startsWith("search ") } }

    private fun gone(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    @Test
    fun searchSuggestsFromTwoLettersAndKeepsTheRecentSearch() {
        seedAndSignIn()
        compose.click("Маркетплейс")
        compose.waitForText("Кувшин с фильтром")
        compose.click("Поиск товаров")
        query("к")
        assertEquals("a one-letter query asks nothing", emptyList<String>(), searches())
        query("ка")
        compose.waitForText("Картридж угольный")
        assertEquals(listOf("search \"ка\" limit 6"), searches())
        // The suggestion is searched: the list shows what was found, and the search is remembered.
        compose.click("Картридж угольный")
        gone("Кувшин с фильтром")
        compose.waitForText("Картридж угольный")
        compose.click("Поиск товаров")
        compose.waitForText("Вы искали")
        assertTrue(compose.screenText().contains("Картридж угольный"))
    }

    @Test
    fun aCategoryFromTheSearchFillsTheListWithItsProducts() {
        seedAndSignIn()
        compose.click("Маркетплейс")
        compose.waitForText("Соль таблетированная")
        compose.click("Поиск товаров")
        compose.click("Фильтры")
        gone("Соль таблетированная")
        val screen = compose.screenText()
        listOf("Картридж угольный", "Кувшин с фильтром").forEach { assertTrue("$it not shown", screen.contains(it)) }
    }

    @Test
    fun aProductPageTakesAReviewThatThenCounts() {
        seedAndSignIn()
        compose.click("Маркетплейс")
        compose.waitForText("Соль таблетированная")
        compose.click("Соль таблетированная")
        compose.waitForText("Аквамаркет")
        compose.click("Написать отзыв")
        compose.click("★4")
        compose.type("Комментарий", "Хорошая соль")
        compose.click("Отправить")
        compose.waitForText("Спасибо, отзыв отправлен.")
        val review = market.reviews.single()
        assertEquals(listOf("p1", "ann@example.com", 4, "Хорошая соль"), listOf(review.productId, review.userEmail, review.rating, review.comment))
        // Read again, the product counts the review.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.click("Соль таблетированная")
        compose.waitForText("(1 отзывов)")
    }

    @Test
    fun theProductsStoreOpensWithItsHours() {
        seedAndSignIn()
        compose.click("Маркетплейс")
        compose.waitForText("Соль таблетированная")
        compose.click("Соль таблетированная")
        compose.waitForText("Аквамаркет")
        compose.click("Аквамаркет")
        compose.waitForText("Режим работы")
        val screen = compose.screenText()
        listOf("ул. Ленина, 1", "Понедельник", "09:00 – 21:00", "Выходной").forEach { assertTrue("$it not shown", screen.contains(it)) }
    }

    @Test
    fun aStoresPinOnTheMapOpensThatStore() {
        seedAndSignIn()
        compose.click("Маркетплейс")
        compose.waitForText("Кувшин с фильтром")
        compose.click("На карте")
        compose.waitForText("пр. Мира, 5")
        val map = generateSequence(listOf(compose.activity.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<MapView>().single().mapWindow.map
        val pins = map.mapObjects.children.filterIsInstance<ClusterizedPlacemarkCollection>().single().children
        assertEquals(listOf("s1", "s2"), pins.map { it.userData })
        val pin = pins.last() as PlacemarkMapObject
        compose.runOnUiThread { assertTrue(pin.tap(pin.geometry)) }
        compose.waitForText("Режим работы")
        assertFalse(compose.screenText().contains("ул. Ленина, 1"))
    }

    @Test
    fun aPromoBlockOnTheHomeOpensItsPromoScreen() {
        market.promoBlocks += MarketplaceRoutes.PromoBlock("b1", "Неделя соли", "Смотреть", "category", "c1")
        seedAndSignIn()
        compose.click("Маркетплейс")
        compose.waitForText("Неделя соли")
        compose.click("Смотреть")
        compose.waitForText("Скидки недели")
        gone("Кувшин с фильтром")
        compose.waitForText("Соль таблетированная")
        val screen = compose.screenText()
        listOf("Неделя соли", "Соль таблетированная").forEach { assertTrue("$it not shown", screen.contains(it)) }
        assertFalse(screen, screen.contains("Картридж угольный"))
    }

    @Test
    fun anExternalPromoBlockOpensItsAddressInsteadOfThePromoScreen() {
        market.promoBlocks += MarketplaceRoutes.PromoBlock("b2", "Акция партнёра", "Подробнее", "external", externalUrl = " https://partner.example/sale ")
        seedAndSignIn()
        compose.click("Маркетплейс")
        compose.waitForText("Акция партнёра")
        compose.click("Подробнее")
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val started = generateSequence { app.nextStartedActivity }.map { it.data.toString() }.toList()
        assertTrue("$started", "https://partner.example/sale" in started)
        assertFalse(compose.screenText().contains("Скидки недели"))
    }

    /** "Соль таблетированная" into the cart, then the pickup checkout with a recipient and the typed promo code. */
    private fun checkoutWithCode(code: String) {
        market.promoCodes["SOL100"] = 100.0
        seedAndSignIn()
        compose.checkoutTheSalt()
        compose.addRecipientAnna()
        compose.click("Промокод или сертификат")
        compose.waitForText("Применить")
        compose.type("Код", code)
        compose.click("Применить")
        compose.waitForText("${code.uppercase()}: −100 ₽")
        compose.click("Перейти к оплате")
    }

    @Test
    fun aKnownPromoCodeLowersTheOrdersPrice() {
        checkoutWithCode("sol100")
        compose.waitUntil(10_000) { market.orders.isNotEmpty() }
        assertEquals(890.0, market.orders.values.single().total, 0.001)
        // The checkout ends on the order's payment page (left unpaid); the unpaid order shows the stand-in's price.
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        compose.waitUntil(10_000) { generateSequence { app.nextStartedActivity }.any { it.data != null } }
        compose.waitForText("890 ₽")
    }

    @Test
    fun anUnknownPromoCodeIsRefused() {
        checkoutWithCode("nope")
        // The checkout stays, with the refusal under it.
        compose.waitForText("HTTP 400")
        compose.waitForText("Оформление заказа")
        assertTrue(market.orders.isEmpty())
    }
}
