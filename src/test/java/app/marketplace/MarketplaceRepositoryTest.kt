package app.marketplace

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Retrofit

/** MarketplaceRepository over the real MarketplaceApi against a local server. */
// Under Robolectric like every test here: a plain JVM test that touches android.* classes (coroutines and
// OkHttp do) would initialise them outside the sandbox and break the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class MarketplaceRepositoryTest {
    private val server = MockWebServer()
    private val repo = MarketplaceRepository(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(Json(builderAction = JsonConfig).asConverterFactory("application/json".toMediaType()))
            .build()
            .create(MarketplaceApi::class.java)
    )

    @After
    fun stop() = server.shutdown()

    private fun product(id: String, name: String) =
        """{"_id":"$id","storeId":"s1","categoryId":"c1","name":"$name","price":10}"""

    @Test
    fun searchProductsSendsEachFilterUnderItsOwnName() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"products":[${product("p1", "Salt")}]}"""))
        val found = repo.searchProducts(categoryId = "c1", search = "salt", storeId = " ", page = 2, limit = 30)
        assertEquals(listOf("p1"), found.map { it.id })
        val url = server.takeRequest().requestUrl!!
        assertEquals("/api/products", url.encodedPath)
        assertEquals(listOf("c1", "salt", "30", "2"), listOf("categoryId", "search", "limit", "page").map { url.queryParameter(it) })
        // A blank store id is left out.
        assertEquals(null, url.queryParameter("storeId"))
    }

    @Test
    fun searchSuggestionsNeedTwoCharactersAndDropDuplicates() = runBlocking {
        assertTrue(repo.searchSuggestions(" s ").isEmpty())
        assertEquals(0, server.requestCount)
        server.enqueue(MockResponse().setBody("""{"products":[${product("p1", "Salt")},${product("p2", "Salt")},${product("p3", " ")}]}"""))
        assertEquals(listOf("Salt"), repo.searchSuggestions(" sa "))
        assertEquals("sa", server.takeRequest().requestUrl!!.queryParameter("search"))
    }

    @Test
    fun uploadProductImagesReturnsUrlsOrThrowsServerError() = runBlocking {
        assertTrue(repo.uploadProductImages(emptyList()).isEmpty())
        assertEquals(0, server.requestCount)
        server.enqueue(MockResponse().setBody("""{"success":true,"files":[{"url":"/u/1.jpg"},{"url":" "}]}"""))
        assertEquals(listOf("/u/1.jpg"), repo.uploadProductImages(listOf(byteArrayOf(1), byteArrayOf(2))))
        val upload = server.takeRequest()
        assertEquals("/api/upload", upload.path)
        assertTrue(upload.body.readUtf8().contains("filename=\"product_1.jpg\""))
        server.enqueue(MockResponse().setBody("""{"success":false,"error":"too big"}"""))
        try {
            repo.uploadProductImages(listOf(byteArrayOf(1)))
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("too big", e.message)
        }
    }

    @Test
    fun promoBlocksAndBannerFallBackOnFailure() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(repo.fetchOrders().isEmpty())
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(HomeBannerDto(), repo.fetchPaymentStatus())
    }

    @Test
    fun getStoreWrapsTheStoreOrTheFailure() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"_id":"s1","name":"Aqua"}"""))
        assertEquals("s1", repo.getStore("s1").getOrThrow().id)
        assertEquals("/api/stores/s1", server.takeRequest().path)
        server.enqueue(MockResponse().setResponseCode(404))
        assertTrue(repo.getStore("s2").isFailure)
    }
}
