package com.garvabex.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.BackendStub
import stub.server.BookingRoutes
import stub.server.EngineerRoutes
import stub.server.WorkspacesRoutes

/** The service engineer's own settings, offerings, photo and reschedule proposals from the start. */
@RunWith(RobolectricTestRunner::class)
class EngineerJobsTest {
    private val backend = startHost()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val routes get() = EngineerRoutes.of(backend)

    private fun signInEve() {
        backend.users["eve@example.com"] = BackendStub.User("e1", "eve@example.com", "Eve", "Secret1a", role = "service_engineer", verified = true)
        compose.skipPrimers()
        compose.type("Email", "eve@example.com")
        compose.type("Пароль", "Secret1a")
        compose.click("Войти")
        compose.waitForText("Расписание")
    }

    private fun openSettings() {
        signInEve()
        compose.click("Профиль")
        compose.waitForText("Настройки специалиста")
        // The form is filled from the saved settings (the name field holds the account's name).
        compose.waitUntil(10_000) { compose.screenText().contains("[Eve]") }
    }

    private fun press(button: String) {
        compose.onNode(hasClickAction() and hasText(button)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    @Test
    fun engineerSavesTheirLimitsAndUploadsAPhoto() {
        openSettings()
        // The first commit's form (HeaderContent): one save sends the fields of every tab.
        compose.type("О себе", "Инженер по водоподготовке")
        compose.click("График")
        compose.type("Заказов в день, не больше", "4")
        compose.click("Район")
        compose.type("Радиус выезда, км", "25")
        press("Сохранить")
        compose.waitForText("Настройки сохранены")
        val saved = routes.settings.getValue("eve@example.com")
        assertEquals("4", saved["maxOrdersPerDay"]!!.jsonPrimitive.content)
        assertEquals("25.0", saved["serviceRadiusKm"]!!.jsonPrimitive.content)
        assertEquals("Инженер по водоподготовке", saved["bio"]!!.jsonPrimitive.content)
        // The system picker hands back a PNG; the upload keeps the saved limits.
        val photo = Uri.parse("content://media/external/images/7")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(compose.activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        compose.click("Фото и услуги")
        press("Загрузить фото")
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        compose.waitForText("Фото обновлено")
        compose.waitForText("Фото: /uploads/engineer_e1_1.jpg")
        assertEquals("4", routes.settings.getValue("eve@example.com")["maxOrdersPerDay"]!!.jsonPrimitive.content)
    }

    @Test
    fun engineerAddsAnOfferingThatCustomersCanBookThenHidesIt() {
        openSettings()
        compose.click("Фото и услуги")
        press("Добавить услугу")
        compose.type("Название", "Промывка фильтра")
        compose.type("Slug", "Filter wash")
        compose.type("Длительность, мин", "45")
        compose.type("Цена, ₽", "1200")
        press("Сохранить услугу")
        compose.waitForText("Укажите корректный slug")
        compose.type("Slug", "filter-wash")
        press("Сохранить услугу")
        compose.waitForText("45 мин · 1200 ₽")
        assertEquals(listOf("Промывка фильтра"), BookingRoutes.of(backend).offerings.map { it.title })
        // Hidden from the customers, it stays the engineer's.
        press("Промывка фильтра")
        press("Показывать клиентам")
        press("Сохранить услугу")
        compose.waitForText("45 мин · 1200 ₽ · скрыта")
        assertEquals(emptyList<String>(), BookingRoutes.of(backend).offerings.map { it.title })
    }

    @Test
    fun engineerSeesTheirNoShowsAndPaysTheDepositWhichStaysUnpaid() {
        routes.noShows["eve@example.com"] = 2
        openSettings()
        compose.click("Фото и услуги")
        compose.waitForText("Неявок: 2")
        compose.waitForText("Залог 2000 ₽")
        press("Внести залог")
        val app = compose.activity.application
        compose.waitUntil(10_000) { compose.waitForIdle(); shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://pay.example/deposit/e1-1", opened.dataString)
        val deposit = routes.deposits.getValue("eve@example.com")
        assertEquals(listOf("pending", false), listOf(deposit.status, deposit.held))
    }

    @Test
    fun engineerProposesNewTimesForAnOrder() {
        WorkspacesRoutes.of(backend).serviceOrders += WorkspacesRoutes.ServiceOrder(
            "e1", "eve@example.com", "ann@example.com", "Замена картриджа", Instant.now().plus(1, ChronoUnit.DAYS), 1500, status = "accepted",
        )
        signInEve()
        compose.waitForText("Замена картриджа")
        compose.click("Замена картриджа")
        compose.waitForText("Перенос времени")
        val slots = listOf("2030-05-01T07:00:00Z", "2030-05-02T07:00:00Z")
        compose.type("Слоты", (slots + slots).joinToString("\n"))
        press("Предложить перенос")
        compose.waitForText("Укажите 1–3 даты ISO, каждая с новой строки")
        compose.type(slots[0], slots.joinToString("\n"))
        press("Предложить перенос")
        compose.waitForText("Клиент получит предложение")
        compose.waitForText("• 2 мая 2030, 10:00")
        assertEquals(slots, routes.proposals.getValue("e1").slots)
    }

    @Test
    fun theOrdersHeaderShowsItsStatusAndTimeAsTheListDoes() {
        WorkspacesRoutes.of(backend).serviceOrders += WorkspacesRoutes.ServiceOrder(
            "e1", "eve@example.com", "ann@example.com", "Замена картриджа", Instant.parse("2030-05-01T07:00:00Z"), 1500, status = "accepted",
        )
        signInEve()
        compose.waitForText("Замена картриджа")
        compose.click("Замена картриджа")
        compose.waitForText("Перенос времени")
        val screen = compose.screenText()
        assertTrue(screen, "1 мая 2030, 10:00" in screen && "Принято" in screen && "2030-05-01T07" !in screen && "accepted" !in screen)
    }

    @Test
    fun engineerSendsTheCustomerAReadyReply() {
        WorkspacesRoutes.of(backend).serviceOrders += WorkspacesRoutes.ServiceOrder(
            "e1", "eve@example.com", "ann@example.com", "Замена картриджа", Instant.now().plus(1, ChronoUnit.DAYS), 1500, status = "en_route",
        )
        signInEve()
        compose.waitForText("Замена картриджа")
        compose.click("Замена картриджа")
        compose.waitForText("Сообщить клиенту")
        press("Сообщить клиенту")
        compose.click("Опаздываю ~15 мин")
        compose.waitUntil(10_000) { routes.quickReplies.isNotEmpty() }
        assertEquals(listOf("e1" to "late_15"), routes.quickReplies.toList())
    }

    @Test
    fun engineerSavesTheChecklistAndAVisitReport() {
        WorkspacesRoutes.of(backend).serviceOrders += WorkspacesRoutes.ServiceOrder(
            "e1", "eve@example.com", "ann@example.com", "Замена картриджа", Instant.now().plus(1, ChronoUnit.DAYS), 1500, status = "on_site",
        )
        signInEve()
        compose.waitForText("Замена картриджа")
        compose.click("Замена картриджа")
        compose.waitForText("Подпись клиента")
        // The act's buttons run through the first commit's ServiceActionLauncher (SaveFormJob).
        compose.onAllNodes(hasSetTextAction()).onLast().performScrollTo().performTextInput("Анна")
        press("Сохранить чек-лист")
        compose.waitForText("Данные чек-листа сохранены")
        assertEquals("Анна", WorkspacesRoutes.of(backend).serviceOrders.single().signature)
        // The report goes through ScheduleOrderAction and SaveEntryAction.
        compose.type("Оценка износа", "Смола изношена на 40%")
        press("Сохранить отчёт")
        compose.waitForText("Сохранено")
        assertEquals("Смола изношена на 40%", routes.reports.getValue("eve@example.com")["wearEstimate"]!!.jsonPrimitive.content)
    }
}
