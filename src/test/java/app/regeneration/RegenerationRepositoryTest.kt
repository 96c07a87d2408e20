package app.regeneration

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import java.time.ZoneId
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

/** Regeneration log: failures kept in the Result, and the display time format. */
// Under Robolectric like every test here: a plain JVM test that touches android.* classes (coroutines and
// OkHttp do) would initialise them outside the sandbox and break the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class RegenerationRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private val repo = RegenerationRepository(
        Retrofit.Builder()
            .baseUrl(server.url("/api/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ProfileApi::class.java)
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun entriesComeBackInAResultAndFailuresDoNotThrow() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """[{"id":"e1","deviceId":"d1","startDate":"2025-05-06T05:30:00Z","duration":600.0,"isCompleted":false}]"""
        ))
        val entries = repo.fetchEntries("d1", 3).getOrThrow()
        assertEquals("regeneration", entries.single().kind)
        assertEquals("/api/regeneration-entries?deviceId=d1&limit=3", server.takeRequest().path)
        server.enqueue(MockResponse().setResponseCode(503))
        assertTrue(repo.fetchEntries("d1", 3).isFailure)
    }

    @Test
    fun timestampIsShownInTheGivenZoneAndBadTextIsKept() {
        val moscow = ZoneId.of("Europe/Moscow")
        assertEquals("06.05.25 / 08:30", RegenerationRepository.formatTimestamp("2025-05-06T05:30:00Z", moscow))
        assertEquals("вчера", RegenerationRepository.formatTimestamp("вчера", moscow))
    }
}
