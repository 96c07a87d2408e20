package app.data.dto

import app.chat.ApiException
import java.time.YearMonth
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The engineer's screens' calls on the service client (as BookingRepository). */
@RunWith(RobolectricTestRunner::class)
class ServiceClientBookingTest {
    private val server = MockWebServer().apply { start() }
    private val repository: BookingRepository = ServiceClient(
        Retrofit.Builder()
            .baseUrl(server.url("/api/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(DataStore::class.java)
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun engineerOrdersReportTheHttpStatus() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(401))
        val error = repository.listEngineerOrders().exceptionOrNull()
        assertTrue(error is ApiException)
        assertEquals(401, (error as ApiException).statusCode)
        server.enqueue(MockResponse().setBody("""[{"_id":"o1","serviceTitle":"Монтаж","startAt":"2025-03-01T10:00:00Z","status":"pending","priceRub":1500,"durationMinutes":60,"offeringSlug":"install"}]"""))
        assertEquals(1, repository.listEngineerOrders().getOrThrow().size)
    }

    @Test
    fun calendarAsksForTheMonth() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"blocks":[{"_id":"b1","startAt":"2025-03-02T08:00:00Z","endAt":"2025-03-02T12:00:00Z"}]}"""))
        val calendar = repository.engineerCalendar(YearMonth.of(2025, 3))
        assertEquals("/api/service/engineer/calendar?month=2025-03", server.takeRequest().path)
        assertEquals(listOf("b1"), calendar.blocks.map { it.id })
        assertTrue(calendar.items.isEmpty())
    }

    @Test
    fun observedMessagesComeOnlyWhenTheyChange() = runBlocking {
        val one = """[{"_id":"m1","body":"a"}]"""
        server.enqueue(MockResponse().setBody(one))
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody(one))
        server.enqueue(MockResponse().setBody("""[{"_id":"m1","body":"a"},{"_id":"m2","body":"b"}]"""))
        val seen = repository.observeBookingMessages("o1", pollMillis = 1).take(2).toList()
        assertEquals(listOf(listOf("m1"), listOf("m1", "m2")), seen.map { list -> list.map { it.id } })
    }

    private val offerings = """[{"_id":"f1","slug":"install","title":"Монтаж","durationMinutes":60,"priceRub":1500}]"""
    private val engineers = """[{"id":"e1","displayTitle":"Иван"}]"""

    @Test
    fun signedOutRefreshSkipsTheOwnOrders() = runBlocking {
        server.enqueue(MockResponse().setBody(offerings))
        server.enqueue(MockResponse().setBody(engineers))
        val address = app.marketplace.CheckoutSavedAddress("a1", "Тверская, 1", "Анна", "+70000000000")
        val sync = repository.refreshFromCloud(false, listOf(address)).getOrThrow()
        assertEquals(listOf("/api/service/offerings", "/api/service/engineers"), List(2) { server.takeRequest().path })
        assertTrue(sync.orders.isEmpty())
        assertEquals(listOf("install"), sync.offerings.map { it.slug })
        assertEquals(listOf("e1"), sync.engineers.map { it.id })
        assertEquals(listOf(address), sync.bookings)
    }

    @Test
    fun signedInRefreshFailsWithTheStatusOfAnyCall() = runBlocking {
        server.enqueue(MockResponse().setBody("""[{"_id":"o1","serviceTitle":"Монтаж","startAt":"2025-03-01T10:00:00Z","status":"pending","priceRub":1500}]"""))
        server.enqueue(MockResponse().setBody(offerings))
        server.enqueue(MockResponse().setBody(engineers))
        val sync = repository.refreshFromCloud(true, emptyList()).getOrThrow()
        assertEquals("/api/service/orders", server.takeRequest().path)
        assertEquals(listOf("o1"), sync.orders.map { it.id })
        server.enqueue(MockResponse().setBody("[]"))
        server.enqueue(MockResponse().setResponseCode(503))
        val error = repository.refreshFromCloud(true, emptyList()).exceptionOrNull()
        assertEquals(503, (error as ApiException).statusCode)
    }

    @Test
    fun bookingPostsTheChosenSlot() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"_id":"o2","serviceTitle":"Монтаж","startAt":"2025-03-01T10:00:00Z","status":"awaiting_payment","priceRub":1500,"paymentUrl":"https://pay.example/o2"}"""))
        val order = repository.createBooking(ServiceCreateOrderRequestDto("e1", "install", "2025-03-01T10:00:00Z", customerNote = "Код домофона 12")).getOrThrow()
        val request = server.takeRequest()
        assertEquals("POST /api/service/orders", "${request.method} ${request.path}")
        val body = Json.parseToJsonElement(request.body.readUtf8()).toString()
        assertTrue(body, body.contains("\"engineerId\":\"e1\"") && body.contains("\"startAt\":\"2025-03-01T10:00:00Z\""))
        assertEquals("https://pay.example/o2", order.paymentUrl)
    }

    @Test
    fun statusChangeReturnsTheOrderAsItIsNow() = runBlocking {
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("""{"_id":"o1","serviceTitle":"Монтаж","startAt":"2025-03-01T10:00:00Z","status":"en_route","priceRub":1500}"""))
        val order = repository.updateOrderStatus("o1", "en_route")
        val put = server.takeRequest()
        assertEquals("PUT /api/service/engineer/orders/o1/status {\"status\":\"en_route\"}", "${put.method} ${put.path} ${put.body.readUtf8()}")
        assertEquals("GET /api/service/engineer/orders/o1", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals("en_route", order.status)
    }
}
