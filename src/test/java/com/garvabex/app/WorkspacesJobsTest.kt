package com.garvabex.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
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

    /** Fails with the screen's text unless a line of it is [text] (or, with [shown] false, none is). */
    private fun assertShows(text: String, shown: Boolean = true) {
        val screen = compose.screenText()
        if (screen.lines().any { it.trim() == text } != shown) {
            throw AssertionError("\"$text\" ${if (shown) "did not show" else "showed"}; the screen held:\n$screen")
        }
    }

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
        compose.waitForText("Заказ № 1001")
        assertShows("1 500 ₽")
        assertShows("750 ₽")
        assertShows("Аквамаркет")
        assertShows("Заказ № 2001", shown = false)
        compose.click("Заказ № 1001")
        compose.waitForText("Итого: 900 ₽")
        assertShows("Картридж × 2")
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
        assertShows("Чужая заявка", shown = false)
        compose.click("Завершено")
        compose.waitForText("Промывка")
        assertShows("Замена картриджа", shown = false)
        compose.click("Ожидают")
        compose.waitForText("Замена картриджа")
        compose.click("Замена картриджа")
        compose.waitForText("Статус: pending")
        compose.click("Принять заявку")
        compose.waitForText("Статус: accepted")
        assertEquals("accepted", routes.serviceOrders.first { it.id == "e1" }.status)
    }

    @Test
    fun aStatusChangeTheServerForbidsIsRefusedAndShown() {
        val order = ServiceOrder("e1", "eve@example.com", "ann@example.com", "Замена картриджа", Instant.now(), 1500)
        routes.serviceOrders += order
        signInAs("eve@example.com", "Eve", "service_engineer")
        compose.waitForText("Замена картриджа")
        compose.click("Замена картриджа")
        compose.waitForText("Статус: pending")
        // The customer cancels while the engineer has the request open.
        order.status = "cancelled"
        compose.click("Принять заявку")
        compose.waitForText("409")
        assertShows("Статус: pending")
        assertEquals("cancelled", order.status)
    }

    @Test
    fun engineerSavesTheCommentForTheCustomerAndTheInternalNote() {
        val order = ServiceOrder("e1", "eve@example.com", "ann@example.com", "Замена картриджа", Instant.now(), 1500, status = "accepted")
        order.commentPublic = "Позвоню заранее"
        order.noteInternal = "Взять ключ"
        routes.serviceOrders += order
        signInAs("eve@example.com", "Eve", "service_engineer")
        compose.waitForText("Замена картриджа")
        compose.click("Замена картриджа")
        compose.waitForText("Позвоню заранее")
        compose.type("Позвоню заранее", "Приеду к 10:00")
        compose.type("Взять ключ", "Код домофона 12")
        compose.click("Сохранить")
        compose.waitUntil(5_000) { order.commentPublic == "Приеду к 10:00" }
        assertEquals("Код домофона 12", order.noteInternal)
    }
}
