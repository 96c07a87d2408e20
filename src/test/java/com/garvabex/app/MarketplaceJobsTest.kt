package com.garvabex.app

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.BackendStub
import stub.server.MarketplaceRoutes
import stub.server.MarketplaceRoutes.Line
import stub.server.MarketplaceRoutes.Order
import stub.server.marketplace

/** The marketplace jobs from the start: the home catalogue, my orders into the cart, an unpaid order's payment. */
@RunWith(RobolectricTestRunner::class)
class MarketplaceJobsTest {
    private val backend = startHost()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val market get() = backend.marketplace

    private fun seedAndSignIn() {
        backend.users["ann@example.com"] = BackendStub.User("u1", "ann@example.com", "Ann", "Secret1a", verified = true)
        with(market) {
            categories["c1"] = MarketplaceRoutes.Category("c1", "Соль")
            categories["c2"] = MarketplaceRoutes.Category("c2", "Фильтры")
            stores["s1"] = MarketplaceRoutes.Store("s1", "Аквамаркет", "ул. Ленина, 1", listOf("c1", "c2"))
            stores["s2"] = MarketplaceRoutes.Store("s2", "ВодаПлюс", "пр. Мира, 5", listOf("c2"))
            products["p1"] = MarketplaceRoutes.Product("p1", "s1", "c1", "Соль таблетированная", 990.0)
            products["p2"] = MarketplaceRoutes.Product("p2", "s1", "c2", "Картридж угольный", 450.0)
            products["p3"] = MarketplaceRoutes.Product("p3", "s2", "c2", "Кувшин с фильтром", 1200.0)
        }
        compose.skipPrimers()
        compose.type("Email", "ann@example.com")
        compose.type("Пароль", "Secret1a")
        compose.click("Войти")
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
}
