package waterflow

import kotlinx.serialization.Serializable

/**
 * Totals of one day of water flow.
 */
@Serializable(with = SummaryDtoSerializer::class)
data class SummaryDto(
    val totalVolume: Double,
    val maxHourlyVolume: Double,
    val minHourlyVolume: Double,
    val activeHours: Int,
)
