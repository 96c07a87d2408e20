package app.salt.forecast

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the salt records: a device's stock history between two instants (ISO-8601).
 */
interface RecordSource {
    @GET("devices/{deviceId}/salt-stock-history")
    suspend fun fetchRecords(
        @Path("deviceId") deviceId: String,
        @Query("from") from: String,
        @Query("to") to: String,
    ): List<SaltStockHistoryEntryDto>
}
