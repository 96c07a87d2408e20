package app.device.codec

import com.garvabex.app.data.device.AddressSuggestResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

/** Address suggestions for the device-address step, relative to the API base URL. */
interface AddressSuggestApi {
    @GET("address/suggest")
    suspend fun suggest(@Query("query") query: String, @Query("sessionToken") sessionToken: String): AddressSuggestResponseDto
}
