package app.marketplace

import app.checkout.SearchRunner
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The marketplace search field's search (SearchRunner kind 1) and the results it leaves in the view model. */
@RunWith(RobolectricTestRunner::class)
class MarketplaceSearchTest {
    private val server = MockWebServer()
    private val viewModel = MarketplaceViewModel(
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

    private fun product(id: String) = """{"_id":"$id","storeId":"s1","categoryId":"c1","name":"Salt $id","price":10}"""

    @Test
    fun searchShowsFoundProductsAndAFailureKeepsTheEarlierOnes() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"products":[${product("p1")},${product("p2")}]}"""))
        SearchRunner(viewModel, "salt", null, 1).invoke(this)
        assertEquals(listOf("p1", "p2"), viewModel.uiState.value.searchResults.map { it.id })
        assertEquals("salt", server.takeRequest().requestUrl!!.queryParameter("search"))

        server.enqueue(MockResponse().setResponseCode(500))
        SearchRunner(viewModel, "salt tablets", null, 1).invoke(this)
        assertEquals(listOf("p1", "p2"), viewModel.uiState.value.searchResults.map { it.id })
    }
}
