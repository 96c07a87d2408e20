package app.data.dto

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import api.CreateOrderBody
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

/** The service client's handling of bodies it sends and answers it reads, and the customer's order actions. */
// Under Robolectric like every test here: a plain JVM test that touches android.* classes (coroutines and
// OkHttp do) would initialise them outside the sandbox and break the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class ServiceClientTest {
    private val server = MockWebServer().apply { start() }
    private val client = ServiceClient(
        Retrofit.Builder()
            .baseUrl(server.url("/api/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(DataStore::class.java)
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun photoUploadNeedsAPhotoUrl() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"photoUrl":"/uploads/p.jpg"}"""))
        assertEquals("/uploads/p.jpg", client.uploadPhoto(byteArrayOf(1, 2)))
        val sent = server.takeRequest().body.readUtf8()
        assertTrue(sent.contains("name=\"image\"; filename=\"photo.jpg\""))
        server.enqueue(MockResponse().setBody("{}"))
        assertTrue(runCatching { client.uploadPhoto(byteArrayOf(1)) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun checklistSendsMarkCompleteOnlyWhenTrue() = runBlocking {
        server.enqueue(MockResponse())
        client.setPermission("o1", "sig", null, false)
        assertEquals("""{"clientSignature":"sig"}""", server.takeRequest().body.readUtf8())
        server.enqueue(MockResponse())
        client.setPermission("o1", "sig", true, true)
        assertEquals("""{"clientSignature":"sig","showWorkPhotosInProfile":true,"markComplete":true}""", server.takeRequest().body.readUtf8())
    }

    @Test
    fun missingActPathReadsAsEmpty() = runBlocking {
        server.enqueue(MockResponse().setBody("{}"))
        assertEquals("", client.fetchText("o1"))
    }

    @Test
    fun reviewIsPostedToTheOrder() = runBlocking {
        server.enqueue(MockResponse().setBody("{}"))
        client.submitReview("o1", 4, "Хорошо")
        val request = server.takeRequest()
        assertEquals("POST /api/service/orders/o1/review", "${request.method} ${request.path}")
        assertEquals("""{"rating":4,"text":"Хорошо"}""", request.body.readUtf8())
    }

    @Test
    fun paymentAndSlotsUseTheirPaths() = runBlocking {
        server.enqueue(MockResponse().setBody("{}"))
        client.submitOrderRequest("o2")
        assertEquals("POST /api/service/orders/o2/pay", server.takeRequest().let { "${it.method} ${it.path}" })
        server.enqueue(MockResponse().setBody("""{"slots":[{"startAt":"2025-03-01T10:00:00Z"}]}"""))
        val slots = client.loadSlots("e1", "2025-03-01", 90)
        assertEquals("/api/service/availability?engineerId=e1&date=2025-03-01&durationMinutes=90", server.takeRequest().path)
        assertEquals(listOf("2025-03-01T10:00:00Z"), slots.map { it.startAt })
    }

    @Test
    fun orderBodyNeedsAStartTime() {
        val body = CreateOrderBody("e1", "install", "2025-03-01T10:00:00Z", null, "Тверская, 1")
        assertEquals(ServiceCreateOrderRequestDto("e1", "install", "2025-03-01T10:00:00Z", null, "Тверская, 1"), body)
        assertTrue(runCatching { CreateOrderBody("e1", "install", null, null, null) }.isFailure)
    }
}
