package app.dispatch

import androidx.compose.runtime.mutableStateOf
import app.data.dto.DataStore
import app.data.dto.ServiceClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** reloadInvoice: the total the order card shows and what a failed reload leaves behind. */
@RunWith(RobolectricTestRunner::class)
class InvoiceReloadTest {
    private val server = MockWebServer().apply { start() }
    private val client = ServiceClient(
        Retrofit.Builder()
            .baseUrl(server.url("/api/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(DataStore::class.java)
    )
    private val states = List(6) { mutableStateOf<Any?>("old") }

    @After
    fun stop() = server.shutdown()

    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private suspend fun reload() = reloadInvoice(scope, states[0], client, "o1", states[1], states[2], states[3], states[4], states[5])

    private val order = """{"_id":"o1","serviceTitle":"ТО","startAt":"2025-03-01T10:00:00Z","status":"on_site","priceRub":1000,
        "invoiceLines":[{"title":"Картридж","quantity":2,"unitPriceRub":700},{"title":"Работа","quantity":1,"unitPriceRub":500}],"paymentStatus":"unpaid"%s}"""

    @Test
    fun totalIsTheServersOrTheSumOfTheLines() = runBlocking {
        server.enqueue(MockResponse().setBody(order.format("")))
        reload()
        assertEquals("/api/service/engineer/orders/o1", server.takeRequest().path)
        assertEquals(1900, states[2].value)
        assertEquals("unpaid", states[3].value)
        assertEquals(false, states[4].value)
        server.enqueue(MockResponse().setBody(order.format(""","invoiceTotalRub":1800""")))
        reload()
        assertEquals(1800, states[2].value)
    }

    @Test
    fun failedReloadKeepsTheValuesAndRethrows() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        val failure = runCatching { reload() }.exceptionOrNull()
        assertNotNull(failure)
        assertEquals("old", states[2].value)
        assertTrue((states[5].value as String).isNotBlank())
        assertEquals(false, states[4].value)
    }
}
