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

    /** The stock records of the last [days] days. */
    suspend fun fetchEntries(deviceId: String, days: Int): List<SaltStockHistoryEntryDto> {
        val to = java.time.Instant.now()
        return fetchRecords(deviceId, to.minus(days.toLong(), java.time.temporal.ChronoUnit.DAYS).toString(), to.toString())
    }
}
