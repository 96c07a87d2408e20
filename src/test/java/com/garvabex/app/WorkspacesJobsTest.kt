package com.garvabex.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.garvabex.app.platform.notifications.FlowXFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.BackendStub
import stub.server.MarketplaceRoutes
import stub.server.MarketplaceRoutes.Line
import stub.server.MarketplaceRoutes.Order
import stub.server.MarketplaceRoutes.Store
import stub.server.WorkspacesRoutes
import stub.server.WorkspacesRoutes.Block
import stub.server.WorkspacesRoutes.Item
import stub.server.WorkspacesRoutes.ServiceOrder

/** The store admin's and the service engineer's workspaces from the start. */
@RunWith(RobolectricTestRunner::class)
class WorkspacesJobsTest {
    private val backend = startHost()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val routes get() = WorkspacesRoutes.of(backend)
    private val market get() = MarketplaceRoutes.of(backend)

    private fun signInAs(email: String, name: String, role: String) {
        backend.users[email] = BackendStub.User(name.lowercase(), email, name, "Secret1a", role = role, verified = true)
        backend.users["ann@example.com"] = BackendStub.User("u1", "ann@example.com", "Ann", "Secret1a", verified = true)
        compose.skipPrimers()
        compose.type("Email", email)
        compose.type("Пароль", "Secret1a")
        compose.click("Войти")
    }

    /** Eve's request "Замена картриджа" in [status], set up by [setUp] before she signs in and opens it. */
    private fun openEvesRequest(status: String, setUp: ServiceOrder.() -> Unit = {}): ServiceOrder {
        val order = ServiceOrder("e1", "eve@example.com", "ann@example.com", "Замена картриджа", Instant.now(), 1500, status = status).apply(setUp)
        routes.serviceOrders += order
        signInAs("eve@example.com", "Eve", "service_engineer")
        compose.waitForText("Замена картриджа")
        compose.click("Замена картриджа")
        return order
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
            market.stores["s1"] = Store("s1", "Аквамаркет", adminEmail = "max@example.com")
            market.stores["s2"] = Store("s2", "ВодаПлюс", adminEmail = "other@example.com")
            market.orders["o1"] = Order("o1", "1001", "ann@example.com", "s1", listOf(Line("p1", "Картридж", 2, 450.0)))
            market.orders["o2"] = Order("o2", "1002", "ann@example.com", "s1", listOf(Line("p2", "Соль", 1, 600.0)), "delivered", createdAt = daysAgo(2))
            market.orders["o3"] = Order("o3", "1003", "ann@example.com", "s1", listOf(Line("p2", "Соль", 1, 300.0)), "cancelled", createdAt = daysAgo(3))
            market.orders["o4"] = Order("o4", "2001", "ann@example.com", "s2", listOf(Line("p3", "Кувшин", 1, 10000.0)))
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
    fun storeAdminsStoresThatFailToLoadAreReported() {
        backend.refused += "GET /stores/user/my-stores"
        signInAs("max@example.com", "Max", "store_admin")
        compose.waitForText("503")
    }

    @Test
    fun storeAdminMovesAnOrderThroughItsStatusesAndABackwardMoveIsRefused() {
        market.stores["s1"] = Store("s1", "Аквамаркет", adminEmail = "max@example.com")
        val order = Order("o1", "1001", "ann@example.com", "s1", listOf(Line("p1", "Картридж", 2, 450.0)))
        market.orders["o1"] = order
        signInAs("max@example.com", "Max", "store_admin")
        compose.waitForText("Заказ № 1001")
        compose.click("Заказ № 1001")
        compose.waitForText("Итого: 900 ₽")
        compose.click("pending")
        compose.click("Подтверждён")
        compose.waitForText("confirmed")
        compose.click("confirmed")
        compose.click("Доставлен")
        compose.waitForText("delivered")
        assertEquals("delivered", order.status)
        // A delivered order cannot be cancelled: the server refuses and the order stays delivered.
        compose.click("delivered")
        compose.click("Отменён")
        compose.waitForText("400")
        assertShows("delivered")
        assertEquals("delivered", order.status)
    }

    @Test
    fun storeAdminAcceptsTheNewestPendingOrderAndRejectsTheNextThroughTheirDialogs() {
        market.stores["s1"] = Store("s1", "Аквамаркет", adminEmail = "max@example.com")
        val first = Order("o1", "1001", "ann@example.com", "s1", listOf(Line("p1", "Картридж", 2, 450.0)), createdAt = Instant.now().minus(1, ChronoUnit.DAYS))
        val second = Order("o2", "1002", "ann@example.com", "s1", listOf(Line("p2", "Соль", 1, 600.0)))
        market.orders["o1"] = first
        market.orders["o2"] = second
        signInAs("max@example.com", "Max", "store_admin")
        compose.waitForText("Заказ № 1002")
        compose.click("Принять")
        compose.waitForText("Отмена")
        compose.click("Принять", topmost = true)
        compose.waitUntil(10_000) { second.status == "confirmed" }
        // The store is searched again: the next pending order is offered, and it is rejected.
        compose.waitForText("confirmed")
        compose.click("Отклонить")
        compose.click("Отклонить", topmost = true)
        compose.waitUntil(10_000) { first.status == "cancelled" }
        compose.waitForText("cancelled")
        assertShows("Принять", shown = false)
    }

    @Test
    fun storeAdminFiltersTheOrdersByStatusAndOpensOne() {
        market.stores["s1"] = Store("s1", "Аквамаркет", adminEmail = "max@example.com")
        market.orders["o1"] = Order("o1", "1001", "ann@example.com", "s1", listOf(Line("p1", "Картридж", 2, 450.0)))
        market.orders["o2"] = Order("o2", "1002", "ann@example.com", "s1", listOf(Line("p2", "Соль", 1, 600.0)), "delivered")
        signInAs("max@example.com", "Max", "store_admin")
        compose.waitForText("Заказ № 1001")
        compose.click("Заказы")
        compose.waitForText("Поиск")
        compose.click("Доставлен")
        compose.waitUntil(10_000) { compose.screenText().let { "Заказ № 1002" in it && "Заказ № 1001" !in it } }
        compose.click("Заказ № 1002")
        compose.waitForText("Детали заказа")
        compose.waitForText("Соль × 1")
        compose.onNodeWithContentDescription("Назад").performClick()
        compose.waitForText("Поиск")
    }

    @Test
    fun aNewOrderPushOpensTheStoreAdminsOrdersWithIt() {
        market.stores["s1"] = Store("s1", "Аквамаркет", adminEmail = "max@example.com")
        signInAs("max@example.com", "Max", "store_admin")
        compose.waitForText("Заказов пока нет")
        market.orders["o7"] = Order("o7", "1007", "ann@example.com", "s1", listOf(Line("p1", "Картридж", 1, 450.0)))
        Robolectric.buildService(FlowXFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("flowx@fcm").setData(mapOf("type" to "marketplace_store_new_order", "orderId" to "o7", "storeId" to "s1")).build(),
        )
        // The orders tab opens with the order listed (its store's chips above it).
        compose.waitForText("Заказ № 1007")
        assertShows("Популярные товары", shown = false)
    }

    /** Fails unless the line after the line [title] is [value] (a figure under its caption). */
    private fun assertFigure(title: String, value: String) {
        val lines = compose.screenText().lines().map { it.trim() }
        if (lines.getOrNull(lines.indexOf(title) + 1) != value || title !in lines) {
            throw AssertionError("\"$title\" did not read \"$value\"; the screen held:\n${lines.joinToString("\n")}")
        }
    }

    @Test
    fun storeAdminSeesTheSalesOfTheChosenPeriod() {
        val daysAgo = { d: Long -> Instant.now().minus(d, ChronoUnit.DAYS) }
        with(routes) {
            market.stores["s1"] = Store("s1", "Аквамаркет", adminEmail = "max@example.com")
            market.orders["o1"] = Order("o1", "1001", "ann@example.com", "s1", listOf(Line("p1", "Картридж", 2, 450.0)))
            market.orders["o2"] = Order("o2", "1002", "ann@example.com", "s1", listOf(Line("p2", "Соль", 1, 600.0)), "delivered", createdAt = daysAgo(10))
            market.orders["o3"] = Order("o3", "1003", "ann@example.com", "s1", listOf(Line("p3", "Кувшин", 1, 1000.0)), "delivered", createdAt = daysAgo(100))
        }
        signInAs("max@example.com", "Max", "store_admin")
        compose.waitForText("Заказ № 1001")
        compose.click("Все продажи")
        compose.waitForText("Общие продажи")
        // The server's default period (30 days): the first two orders, payout and commission of their total.
        assertFigure("Общие продажи", "1 500 ₽")
        assertFigure("Выплата магазину", "1 350 ₽")
        assertFigure("Комиссия", "150 ₽")
        compose.click("Неделя")
        compose.waitForText("+50% к прошлому периоду")
        assertFigure("Общие продажи", "900 ₽")
        compose.click("Год")
        compose.waitForText("2 500 ₽")
    }

    /** Максим, the admin of Аквамаркет (category Фильтры seeded), opens the new product form from his empty product list. */
    private fun openNewProductForm() {
        market.stores["s1"] = Store("s1", "Аквамаркет", adminEmail = "max@example.com")
        MarketplaceRoutes.of(backend).categories["c1"] = MarketplaceRoutes.Category("c1", "Фильтры")
        signInAs("max@example.com", "Max", "store_admin")
        compose.waitForText("Все товары")
        compose.click("Все товары")
        compose.waitForText("Товаров пока нет")
        compose.click("Добавить товар")
    }

    @Test
    fun storeAdminAddsAProductWithACommaPriceAndAPhoto() {
        openNewProductForm()
        compose.type("Цена", "12,5")
        compose.type("Остаток", "3")
        compose.click("Фильтры")
        // Without a name the form refuses before anything is sent.
        compose.click("Сохранить")
        compose.waitForText("Заполните название, цену и категорию")
        compose.type("Название", "Картридж")
        pickPhoto("Фото: 0")
        compose.waitForText("Фото: 1")
        compose.click("Сохранить")
        compose.waitForText("12,5 ₽")
        assertShows("Картридж")
        val product = MarketplaceRoutes.of(backend).products.values.single()
        assertEquals(12.5, product.price, 0.0)
        assertEquals("c1", product.categoryId)
        assertEquals(listOf("/uploads/product_1.jpg"), routes.productImages[product.id])
    }

    @Test
    fun aProductTheServerRefusesKeepsItsUploadedPhotoForTheNextSave() {
        openNewProductForm()
        compose.type("Название", "Картридж")
        compose.type("Цена", "0")
        compose.click("Фильтры")
        pickPhoto("Фото: 0")
        compose.waitForText("Фото: 1")
        compose.click("Сохранить")
        compose.waitForText("HTTP 400")
        compose.type("Цена", "12,5")
        compose.click("Сохранить")
        compose.waitForText("12,5 ₽")
        val product = MarketplaceRoutes.of(backend).products.values.single()
        assertEquals(listOf("/uploads/product_1.jpg"), routes.productImages[product.id])
    }

    /** Presses [button] (by its action: a sheet's may lie below the window); the system picker hands back a PNG as a content uri. */
    private fun pickPhoto(button: String) {
        val photo = Uri.parse("content://media/external/images/1")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(compose.activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        press(button)
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
    }

    private fun press(button: String) {
        // The products tab loads all products, then again once the store is picked, with a spinner between.
        val node = hasClickAction() and hasText(button)
        compose.waitUntil(10_000) { compose.onAllNodes(node).fetchSemanticsNodes().size == 1 }
        compose.onNode(node).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    @Test
    fun storeAdminEditsAProductWithACommaPriceAndAPhotoThenDeletesIt() {
        market.stores["s1"] = Store("s1", "Аквамаркет", adminEmail = "max@example.com")
        val catalogue = MarketplaceRoutes.of(backend).products
        catalogue["p1"] = MarketplaceRoutes.Product("p1", "s1", "c1", "Картридж", 990.0)
        routes.productImages["p1"] = listOf("/uploads/old.jpg")
        signInAs("max@example.com", "Max", "store_admin")
        compose.waitForText("Все товары")
        compose.click("Все товары")
        compose.waitForText("990 ₽")
        // The row's own click action: a touch was once lost (the sheet never opened).
        press("Картридж")
        compose.waitForText("Опубликован")
        // A blank name is refused by the sheet before anything is sent.
        compose.type("Название", " ")
        press("Сохранить")
        compose.waitForText("Укажите название")
        compose.type("Название", "Картридж XL")
        compose.type("Цена", "12,5")
        pickPhoto("Фото: 1")
        compose.waitForText("Фото: 2")
        press("Сохранить")
        compose.waitForText("12,5 ₽")
        assertEquals("Картридж XL", catalogue.getValue("p1").name)
        assertEquals(12.5, catalogue.getValue("p1").price, 0.0)
        assertEquals(listOf("/uploads/old.jpg", "/uploads/product_1.jpg"), routes.productImages["p1"])
        press("Картридж XL")
        compose.waitForText("Опубликован")
        press("Удалить")
        compose.waitForText("Товаров пока нет")
        assertEquals(emptyList<String>(), catalogue.keys.toList())
    }

    @Test
    fun storeAdminEditsTheStoresDetails() {
        val store = Store("s1", "Аквамаркет", adminEmail = "max@example.com").apply { address = "ул. Ленина, 1"; phone = "+7 900 000-00-00" }
        market.stores["s1"] = store
        signInAs("max@example.com", "Max", "store_admin")
        compose.waitForText("Аквамаркет")
        compose.click("Магазин")
        compose.waitForText("ул. Ленина, 1")
        compose.type("Адрес", "ул. Мира, 5")
        compose.type("Телефон", "+7 900 111-22-33")
        // The sheet opens half way: its button may lie below the window, so it is pressed by its action.
        press("Сохранить")
        compose.waitForText("Сохранено")
        assertEquals("ул. Мира, 5", store.address)
        assertEquals("+7 900 111-22-33", store.phone)
        assertEquals("Аквамаркет", store.name)
    }

    @Test
    fun engineerSeesADayOfTheMonthsSchedule() {
        val moscow = ZoneId.of("Europe/Moscow")
        val at = { hour: Int -> YearMonth.now(moscow).atDay(20).atTime(hour, 0).atZone(moscow).toInstant() }
        with(routes) {
            serviceOrders += ServiceOrder("e1", "eve@example.com", "ann@example.com", "Замена картриджа", at(10), 1500, status = "accepted")
            serviceOrders += ServiceOrder("e2", "other@example.com", "ann@example.com", "Чужая заявка", at(12), 700)
            calendarBlocks += Block("b1", "eve@example.com", at(14), at(15), "Обед")
        }
        signInAs("eve@example.com", "Eve", "service_engineer")
        compose.waitForText("Замена картриджа")
        compose.click("Расписание")
        compose.waitForText("Календарь")
        compose.click("20")
        compose.waitForText("Заявка · принято")
        assertShows("10:00")
        assertShows("Замена картриджа")
        assertShows("14:00")
        assertShows("Обед")
        assertShows("Блок в календаре")
        assertShows("Чужая заявка", shown = false)
    }

    @Test
    fun engineerAnalyticsCountTheMonthsRequests() {
        val moscow = ZoneId.of("Europe/Moscow")
        val month = YearMonth.now(moscow)
        val at = { m: YearMonth, day: Int -> m.atDay(day).atTime(10, 0).atZone(moscow).toInstant() }
        with(routes) {
            serviceOrders += ServiceOrder("e1", "eve@example.com", "ann@example.com", "Замена картриджа", at(month, 3), 1500, 90, "completed")
            serviceOrders += ServiceOrder("e2", "eve@example.com", "ann@example.com", "Промывка", at(month, 5), 900, status = "accepted")
            serviceOrders += ServiceOrder("e3", "eve@example.com", "ann@example.com", "Ремонт", at(month, 6), 900, status = "rejected")
            serviceOrders += ServiceOrder("e4", "eve@example.com", "ann@example.com", "Давняя", at(month.minusMonths(1), 6), 900, 60, "completed")
            serviceOrders += ServiceOrder("e5", "other@example.com", "ann@example.com", "Чужая заявка", at(month, 6), 700, 60, "completed")
        }
        signInAs("eve@example.com", "Eve", "service_engineer")
        compose.waitForText("Промывка")
        compose.click("Обзор")
        compose.waitForText("Часы на линии")
        assertFigure("Заявки", "3")
        assertFigure("Принято", "2")
        assertFigure("Отклонено", "1")
        assertFigure("Часы на линии", "1.5")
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
        compose.waitForText("Принять заявку")
        compose.click("Принять заявку")
        compose.waitForText("Принято")
        assertEquals("accepted", routes.serviceOrders.first { it.id == "e1" }.status)
    }

    @Test
    fun aStatusChangeTheServerForbidsIsRefusedAndShown() {
        val order = openEvesRequest("pending")
        compose.waitForText("Принять заявку")
        // The customer cancels while the engineer has the request open.
        order.status = "cancelled"
        compose.click("Принять заявку")
        compose.waitForText("409")
        assertShows("Ожидает")
        assertEquals("cancelled", order.status)
    }

    @Test
    fun engineerSavesTheCommentForTheCustomerAndTheInternalNote() {
        val order = openEvesRequest("accepted") { commentPublic = "Позвоню заранее"; noteInternal = "Взять ключ" }
        compose.waitForText("Позвоню заранее")
        compose.type("Позвоню заранее", "Приеду к 10:00")
        compose.type("Взять ключ", "Код домофона 12")
        compose.click("Сохранить")
        compose.waitUntil(5_000) { order.commentPublic == "Приеду к 10:00" }
        assertEquals("Код домофона 12", order.noteInternal)
    }

    @Test
    fun engineerAddsMaterialsAndAPhotoThenCompletesTheJobAndSeesItCounted() {
        val order = openEvesRequest("accepted")
        compose.waitForText("Материалы")
        compose.type("Наименование", "Картридж")
        compose.type("₽", "450")
        compose.click("Не оплачено")
        compose.click("Добавить строку")
        compose.waitForText("Счёт обновлён")
        assertEquals(listOf("Картридж" to 450.0), order.invoiceLines.map { it.name to it.unitPrice })
        assertEquals("unpaid", order.paymentStatus)
        pickPhoto("Фото «до»")
        compose.waitForText("До: 1")
        // Each change shows in the header's badge (a text, not the button of the same words).
        for ((button, badge) in listOf("В пути" to "В пути", "На объекте" to "На объекте", "Завершить" to "Завершено")) {
            compose.click(button)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(badge) and !hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        }
        assertEquals("completed", order.status)
        compose.click("Обзор")
        compose.waitForText("Часы на линии")
        assertFigure("Часы на линии", "1.0")
    }

    @Test
    fun engineerEscalatesAProblemToTheDispatcher() {
        val order = openEvesRequest("en_route")
        compose.waitForText("Нужна помощь диспетчера")
        compose.click("Нужна помощь диспетчера")
        compose.waitForText("Эскалация")
        // Only spaces: nothing goes out and the dialog stays; the text sent is trimmed.
        compose.type("Опишите проблему", "   ")
        compose.click("Отправить")
        compose.waitForIdle()
        assertEquals(null, order.escalation)
        compose.type("   ", " Нет доступа в подвал ")
        compose.click("Отправить")
        compose.waitForText("Эскалация отправлена")
        assertEquals("Нет доступа в подвал", order.escalation)
    }

    @Test
    fun engineerSavesTheClientsSignatureAndMakesTheAct() {
        val order = openEvesRequest("on_site") { signature = "Анна" }
        compose.waitForText("Подпись клиента")
        compose.type("Анна", "Анна Петрова")
        compose.click("Сохранить чек-лист")
        compose.waitForText("Данные чек-листа сохранены")
        assertEquals("Анна Петрова", order.signature)
        assertEquals(false, order.showWorkPhotos)
        assertShows("Открыть PDF акта", shown = false)
        compose.click("Сформировать акт (PDF)")
        compose.waitForText("Открыть PDF акта")
        assertShows("Акт сформирован (PDF в заявке и на почте клиента)")
    }
}
