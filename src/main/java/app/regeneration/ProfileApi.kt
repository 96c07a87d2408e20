package app.regeneration

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Regeneration log endpoints. from and to are ISO-8601 instants.
 */
interface ProfileApi {
    @GET("regeneration-entries")
    suspend fun fetchRange(
        @Query("deviceId") deviceId: String,
        @Query("from") from: String,
        @Query("to") to: String,
    ): List<RegenerationEntryDto>

    /** The newest [limit] entries of a device. */
    @GET("regeneration-entries")
    suspend fun fetchLatest(
        @Query("deviceId") deviceId: String,
        @Query("limit") limit: Int,
    ): List<RegenerationEntryDto>

    /** Same as [fetchLatest], with a failure kept in the Result instead of thrown. */
    suspend fun getRegenerationEntries(deviceId: String, limit: Int): Result<List<RegenerationEntryDto>> =
        runCatching { fetchLatest(deviceId, limit) }

    @POST("regeneration-entries")
    suspend fun createEntry(@Body request: CreateRegenerationEntryRequest)

    @PATCH("regeneration-entries/{id}")
    suspend fun updateEntry(@Path("id") id: String, @Body request: UpdateRegenerationEntryRequest)
}
