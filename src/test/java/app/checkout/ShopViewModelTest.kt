package app.checkout

import android.os.Looper
import app.marketplace.JsonConfig
import app.marketplace.MarketplaceApi
import app.marketplace.MarketplaceRepository
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class ShopViewModelTest {
    private val server = MockWebServer()
    private val viewModel = ShopViewModel(
        MarketplaceRepository(
            Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(Json(builderAction = JsonConfig).asConverterFactory("application/json".toMediaType()))
                .build()
                .create(MarketplaceApi::class.java)
        )
    )

    @After
    fun stop() = server.shutdown()

    private fun awaitSearch() {
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.isLoading.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun searchTrimsTheKeyAndABlankKeyListsUnfiltered() {
        server.enqueue(MockResponse().setBody("""{"products":[{"_id":"p1","storeId":"s1","categoryId":"c1","name":"Salt","price":10}]}"""))
        viewModel.search("  salt ")
        awaitSearch()
        assertEquals(listOf("p1"), viewModel.results.value.map { it.id })
        assertEquals("salt", server.takeRequest().requestUrl!!.queryParameter("search"))
        server.enqueue(MockResponse().setBody("""{"products":[]}"""))
        viewModel.search("   ")
        awaitSearch()
        assertNull(server.takeRequest().requestUrl!!.queryParameter("search"))
    }

    @Test
    fun aFailedSearchKeepsTheEarlierResultsAndSetsError() {
        server.enqueue(MockResponse().setBody("""{"products":[{"_id":"p1","storeId":"s1","categoryId":"c1","name":"Salt","price":10}]}"""))
        viewModel.search("salt")
        awaitSearch()
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.search("filter")
        awaitSearch()
        assertEquals(listOf("p1"), viewModel.results.value.map { it.id })
        assertEquals(false, viewModel.isLoading.value)
        assertEquals(true, viewModel.error.value != null)
    }
}
