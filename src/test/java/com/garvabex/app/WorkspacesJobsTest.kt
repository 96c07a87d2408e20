package com.garvabex.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.BackendStub
import stub.server.WorkspacesRoutes
import stub.server.WorkspacesRoutes.Item
import stub.server.WorkspacesRoutes.ServiceOrder
import stub.server.WorkspacesRoutes.Store
import stub.server.WorkspacesRoutes.StoreOrder

/** The store admin's and the service engineer's workspaces from the start (issues 14 and 15). */
@RunWith(RobolectricTestRunner::class)
class WorkspacesJobsTest {
    private val backend = startHost()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val routes get() = WorkspacesRoutes.of(backend)

    private fun signInAs(email: String, name: String, role: String) {
        backend.users[email] = BackendStub.User(name.lowercase(), email, name, "Secret1a", role = role, verified = true)
        backend.users["ann@example.com"] = BackendStub.User("u1", "ann@example.com", "Ann", "Secret1a", verified = true)
        compose.skipPrimers()
        compose.type("Email", email)
        compose.type("Пароль", "Secret1a")
        compose.click("Войти")
    }

    private fun screenHas(text: String) = compose.screenText().lines().any { it.trim() == text }

    @Test
    fun storeAdminSeesTheDashboardOfTheirStoreAndOpensAnOrder() {
        val daysAgo = { d: Long -> Instant.now().minus(d, ChronoUnit.DAYS) }
        with(routes) {
            stores += Store("s1", "Аквамаркет", "max@example.com")
            stores += Store("s2", "ВодаПлюс", "other@example.com")
            storeOrders += StoreOrder("o1", "1001", "s1", "ann@example.com", listOf(Item("p1", "Картридж", 2, 450.0)))
            storeOrders += StoreOrder("o2", "1002", "s1", "ann@example.com", listOf(Item("p2", "Соль", 1, 600.0)), "delivered", daysAgo(2))
            storeOrders += StoreOrder("o3", "1003", "s1", "ann@example.com", listOf(Item("p2", "Соль", 1, 300.0)), "cancelled", daysAgo(3))
            storeOrders += StoreOrder("o4", "2001", "s2", "ann@example.com", listOf(Item("p3", "Кувшин", 1, 10000.0)))
        }
        signInAs("max@example.com", "Max", "store_admin")
        // Revenue and the average of the two counted orders; the cancelled and the other store's are left out.
        compose.waitForText("1 500 ₽")
        assertTrue(screenHas("750 ₽"))
        assertTrue(screenHas("Аквамаркет"))
        assertTrue(screenHas("Заказ № 1001"))
        assertFalse(screenHas("Заказ № 2001"))
        compose.click("Заказ № 1001")
        compose.waitForText("Итого: 900 ₽")
        assertTrue(screenHas("Картридж × 2"))
    }

    @Test
    fun engineerFiltersTheOrdersAndAcceptsARequest() {
        val tomorrow = Instant.now().plus(1, ChronoUnit.DAYS)
        with(routes) {
            serviceOrders += ServiceOrder("e1", "eve@example.com", "ann@example.com", "Замена картриджа", tomorrow, 1500)
            serviceOrders += ServiceOrder("e2", "eve@example.com", "ann@example.com", "Промывка", tomorrow.minus(5, ChronoUnit.DAYS), 900, status = "completed")
            serviceOrders += ServiceOrder("e3", "other@example.com", "ann@example.com", "Чужая заявка", tomorrow, 700)
        }
        signInAs("eve@example.com", "Eve", "service_engineer")
        compose.waitForText("Замена картриджа")
        assertTrue(screenHas("Промывка"))
        assertFalse(screenHas("Чужая заявка"))
        compose.click("Завершено")
        compose.waitUntil(5_000) { !screenHas("Замена картриджа") }
        assertTrue(screenHas("Промывка"))
        compose.click("Ожидают")
        compose.waitForText("Замена картриджа")
        compose.click("Замена картриджа")
        compose.waitForText("Статус: pending")
        compose.click("Принять заявку")
        compose.waitForText("Статус: accepted")
        assertEquals("accepted", routes.serviceOrders.first { it.id == "e1" }.status)
    }
}
