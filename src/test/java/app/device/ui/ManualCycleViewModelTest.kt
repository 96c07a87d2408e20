package app.device.ui

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import app.device.codec.CacheStore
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

/** Manual cycle requests: what is sent, and failures kept in the Result. */
@RunWith(RobolectricTestRunner::class)
class ManualCycleViewModelTest {
    private val server = MockWebServer().apply { start() }
    private val vm = ManualCycleViewModel(
        Retrofit.Builder()
            .baseUrl(server.url("/api/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(CacheStore::class.java),
        "d1",
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun postsTheCycleForTheDevice() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(204))
        assertTrue(vm.requestManualCycle("d1", "rinse").isSuccess)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/api/devices/d1/manual-cycle", request.path)
        assertEquals("""{"cycle":"rinse"}""", request.body.readUtf8())
    }

    @Test
    fun serverErrorAndBlankCycleAreFailures() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(vm.requestManualCycle("d1", "regen").isFailure)
        assertTrue(vm.requestManualCycle("d1", " ").isFailure)
        // The blank request never reached the server.
        assertEquals(1, server.requestCount)
    }
}
