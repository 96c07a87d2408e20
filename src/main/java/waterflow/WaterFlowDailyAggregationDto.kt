/*
 * Holds one device's daily water-flow record: the date string, the hourly readings, the summary
 * and optional "__v" version and timestamps, all encoded by
 * WaterFlowDailyAggregationDtoSerializer.
 */
package waterflow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = WaterFlowDailyAggregationDtoSerializer::class)
data class WaterFlowDailyAggregationDto(
    @SerialName("_id") val id: String,
    val deviceId: String,
    val date: String,
    val hourlyData: List<HourlyDataDto> = emptyList(),
    val summary: SummaryDto,
    @SerialName("__v") val version: Int? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
) {
    override fun toString(): String =
        "WaterFlowDailyAggregationDto(_id=$id, deviceId=$deviceId, date=$date, hourlyData=$hourlyData, " +
            "summary=$summary, __v=$version, createdAt=$createdAt, updatedAt=$updatedAt)"
}
