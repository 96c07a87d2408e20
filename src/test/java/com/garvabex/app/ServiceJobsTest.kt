package com.garvabex.app

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.BackendStub
import stub.server.BookingRoutes
import stub.server.BookingRoutes.Offering
import stub.server.EngineerRoutes
import stub.server.ProfileRoutes
import org.robolectric.Shadows.shadowOf
import android.content.Intent

/** The customer's service tab from the start: booking, following the order, the order chat. */
@RunWith(RobolectricTestRunner::class)
class ServiceJobsTest {
    private val backend = startHost()
    private val routes = BookingRoutes.of(backend)
    private val flush = Offering("of1", "flush", "Промывка", 60, 1500)
    private val moscow = ZoneId.of("Europe/Moscow")

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun signIn() {
        backend.users["eve@example.com"] = BackendStub.User("e1", "eve@example.com", "Eve", "Secret1a", role = "service_engineer", verified = true)
        routes.offerings += Offering("of0", "cartridge", "Замена картриджа", 30, 900)
        routes.offerings += flush
        compose.signInAnn(backend)
        compose.waitForText("Маркетплейс")
        compose.click("Сервис")
        compose.waitForText("Мои заявки")
    }

    @Test
    fun customerBooksASlotWithAnEngineerAndIsAskedForTheHold() {
        signIn()
        // The overview's add button is its one button without a text.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher("no text") { !it.config.contains(SemanticsProperties.Text) })[0].performClick()
        compose.waitForText("Новая запись")
        // The engineers come with the offerings and the orders, after the overview has shown.
        compose.waitForText("Eve")
        // The first commit's sectioned list: an engineer the backend does not mark as of the customer's region.
        compose.waitForText("Другие регионы")
        compose.click("Eve")
        compose.click("Промывка · ${app.chat.DateFormats.formatRubles(1500)}")
        compose.click("Далее")
        val tomorrow = LocalDate.now(moscow).plusDays(1)
        val dayChip = DateTimeFormatter.ofPattern("EE, d MMM", Locale("ru", "RU"))
        // A visit is booked within the week from today (DateRangeValidator): the seventh day after it is not offered.
        compose.waitForText(LocalDate.now().plusDays(6).format(dayChip))
        compose.onAllNodes(hasText(LocalDate.now().plusDays(7).format(dayChip))).assertCountEquals(0)
        compose.click(tomorrow.format(dayChip))
        compose.waitForText("10:00")
        // Without a slot the request cannot be sent: the step is not left.
        compose.onAllNodes(hasText("Далее"))[0].assertIsNotEnabled()
        compose.click(DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", Locale("ru", "RU")).format(tomorrow.atTime(10, 0)))
        compose.click("Далее")
        compose.type("Комментарий для инженера", "Вода с запахом")
        compose.click("Записаться")
        compose.waitForText("Оплатите холд, чтобы заявка ушла инженеру")
        val order = routes.orders.single()
        assertEquals("eve@example.com", order.engineerEmail)
        assertEquals(tomorrow.atTime(10, 0).atZone(moscow).toInstant(), order.startAt)
        assertEquals(flush.slug, order.offeringSlug)
        assertEquals("Вода с запахом", order.customerNote)
        assertEquals("awaiting_payment", order.status)
        compose.waitForText("Оплатить")
    }

    @Test
    fun theCustomerOpensTheOrderAndSeesItsStatusChangeByPolling() {
        routes.orders += routes.order("so1", "ann@example.com", "eve@example.com", flush, Instant.now().plusSeconds(86_400))
        signIn()
        compose.waitForText("Промывка")
        compose.click("Промывка")
        compose.waitForText("Написать в чат")
        compose.waitForText("Оплатить заявку")
        // The engineer accepts on the backend; the open order learns it by polling.
        routes.orders.single().status = "accepted"
        compose.waitForText("Принято")
        println(compose.screenText())
        assertTrue(compose.onAllNodes(hasText("Оплатить заявку")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aCompletedOrderTakesTheCustomersReview() {
        routes.orders += routes.order("so1", "ann@example.com", "eve@example.com", flush, Instant.now().minusSeconds(86_400), status = "completed", paymentStatus = "paid")
        signIn()
        compose.waitForText("Промывка")
        compose.click("Промывка")
        compose.waitForText("Оцените работу инженера")
        compose.type("Отзыв", "Вода без запаха")
        compose.click("Отправить отзыв")
        compose.waitForText("Ваш отзыв")
        assertEquals("""{"rating":5,"text":"Вода без запаха"}""", routes.orders.single().review.toString())
    }

    @Test
    fun customerAndEngineerExchangeMessagesInTheOrderChat() {
        routes.orders += routes.order("so1", "ann@example.com", "eve@example.com", flush, Instant.now().plusSeconds(86_400), status = "accepted", paymentStatus = "paid")
        signIn()
        // The engineer's side: signed in over HTTP, on the order's chat socket.
        val server = System.getProperty("flowx.server")
        val http = OkHttpClient()
        val login = http.newCall(Request.Builder().url("$server/api/auth/login")
            .post("""{"email":"eve@example.com","password":"Secret1a"}""".toRequestBody("application/json".toMediaType())).build()).execute()
        val token = Json.parseToJsonElement(login.body!!.string()).jsonObject["accessToken"]!!.jsonPrimitive.content
        val received = LinkedBlockingQueue<String>()
        http.newWebSocket(Request.Builder().url("${server.replace("http", "ws")}/api/service/ws/chat?orderId=so1").header("Authorization", "Bearer $token").build(),
            object : WebSocketListener() { override fun onMessage(webSocket: WebSocket, text: String) { received += text } })
        compose.waitForText("Промывка")
        compose.click("Промывка")
        compose.waitForText("Написать в чат")
        compose.click("Написать в чат")
        compose.waitForText("Сообщение")
        // The app opens its socket from the main looper, which runs only while Compose idles.
        compose.waitUntil(30_000) { compose.waitForIdle(); routes.sockets.count { it.orderId == "so1" } == 2 }
        http.newCall(Request.Builder().url("$server/api/service/orders/so1/messages").header("Authorization", "Bearer $token")
            .post("""{"body":"Буду в 10:00"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        compose.waitForText("Буду в 10:00")
        compose.type("Сообщение", "Жду")
        compose.onNodeWithContentDescription("Отправить").performClick()
        val relayed = received.poll(10, TimeUnit.SECONDS)
        println(compose.screenText())
        assertTrue(relayed, relayed!!.contains("\"body\":\"Жду\"") && relayed.contains("\"senderRole\":\"customer\""))
        compose.waitForText("Жду")
    }

    @Test
    fun customerTakesATimeTheEngineerProposed() {
        routes.orders += routes.order("so1", "ann@example.com", "eve@example.com", flush, Instant.now().plusSeconds(86_400), status = "accepted", paymentStatus = "paid")
        EngineerRoutes.of(backend).proposals["so1"] = EngineerRoutes.Proposal(listOf("2030-05-01T07:00:00Z", "2030-05-02T07:00:00Z"))
        signIn()
        compose.waitForText("Промывка")
        compose.click("Промывка")
        compose.waitForText("Инженер предлагает другое время")
        compose.click(chat.formatDate("2030-05-02T07:00:00Z"))
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Инженер предлагает другое время")).fetchSemanticsNodes().isEmpty() }
        val proposal = EngineerRoutes.of(backend).proposals.getValue("so1")
        assertEquals("accepted", proposal.status)
        assertEquals(Instant.parse("2030-05-02T07:00:00Z"), proposal.chosen)
        // The order is now at the time taken.
        compose.waitForText(chat.formatDate("2030-05-02T07:00:00Z"))
    }

    @Test
    fun anOrderWaitingLongForTheEngineerCallsTheSupportLine() {
        routes.orders += routes.order("so1", "ann@example.com", "eve@example.com", flush, Instant.now().plusSeconds(86_400), status = "accepted", paymentStatus = "paid")
            .apply { createdAt = Instant.now().minusSeconds(3_600) }
        backend.area<ProfileRoutes>().helpConfig = Json.parseToJsonElement(
            """{"contacts":{"email":"help@example.com","phone":"+7 495 111-22-33"},
               "legal":{"termsUrl":"https://h.example/t","privacyUrl":"https://h.example/p","websiteUrl":"https://h.example"}}""",
        ).jsonObject
        signIn()
        compose.waitForText("Промывка")
        compose.click("Промывка")
        compose.waitForText("Позвонить в поддержку")
        compose.click("Позвонить в поддержку")
        compose.waitUntil(10_000) { compose.waitForIdle(); shadowOf(compose.activity.application).peekNextStartedActivity() != null }
        val dial = shadowOf(compose.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+7 495 111-22-33", dial.dataString)
    }
}
