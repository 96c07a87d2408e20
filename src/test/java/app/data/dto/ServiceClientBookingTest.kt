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
}
