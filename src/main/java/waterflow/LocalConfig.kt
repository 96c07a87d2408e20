package waterflow

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Water-flow statistics endpoints. from and to are UTC timestamps made by [UtcTimestampFormatter].
 */
interface LocalConfig {
    @GET("water-flow/{deviceId}/daily")
    suspend fun getDailyUsage(
        @Path("deviceId") deviceId: String,
        @Query("from") from: String,
        @Query("to") to: String,
    ): List<WaterFlowDailyAggregationDto>
}
