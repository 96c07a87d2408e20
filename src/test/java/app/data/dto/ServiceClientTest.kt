package app.data.dto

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

/** The service client's handling of bodies it sends and answers it reads. */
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
}
