package help

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The support repository against a local HTTP server: fallback config and ticket errors. */
// Under Robolectric like every test here: a plain JVM test that touches android.* classes (coroutines and
// OkHttp do) would initialise them outside the sandbox and break the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class SupportRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private val repo = SupportRepository(
        Retrofit.Builder()
            .baseUrl(server.url("/api/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ApiService::class.java)
    )

    @After
    fun stop() = server.shutdown()

    private fun ticket() = runBlocking { runCatching { repo.sendTicket("Иван", "i@example.com", "Вопрос", "other", "Текст", false) } }

    @Test
    fun configFallsBackToTheBuiltInOneWhenTheRequestFails() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(HelpConfigResponse.DEFAULT, repo.getLegal())
        assertEquals("/api/help/config", server.takeRequest().path)
    }

    @Test
    fun acceptedTicketIsReturnedAndTheRequestCarriesTheForm() {
        server.enqueue(MockResponse().setBody("""{"success":true,"ticketNumber":"T-1"}"""))
        assertEquals("T-1", ticket().getOrThrow().ticketNumber)
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body, body.contains("\"subjectId\":\"other\"") && body.contains("\"urgent\":false"))
    }

    @Test
    fun rejectedTicketThrowsTheFirstServerText() {
        server.enqueue(MockResponse().setBody("""{"success":false,"message":"m","error":"e"}"""))
        assertEquals("m", (ticket().exceptionOrNull() as RegenState).message)
        server.enqueue(MockResponse().setBody("""{"success":false,"details":"d","message":"m"}"""))
        assertEquals("d", ticket().exceptionOrNull()?.message)
        server.enqueue(MockResponse().setBody("{}"))
        assertEquals("Не удалось отправить заявку", ticket().exceptionOrNull()?.message)
    }
}
