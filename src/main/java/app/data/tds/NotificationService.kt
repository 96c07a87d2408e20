package app.data.tds

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * TDS history endpoint. from and to are ISO-8601 instants; bucket names the aggregation step.
 */
interface NotificationService {
    @GET("tds/{deviceId}/history")
    suspend fun fetchHistorySeries(
        @Path("deviceId") deviceId: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("bucket") bucket: String,
    ): TdsHistorySeriesDto
}
