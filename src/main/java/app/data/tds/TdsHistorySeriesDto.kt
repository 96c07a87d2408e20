/*
 * Serializable series that holds points under a bucket label defaulting to "raw", plus an optional
 * summary.
 */
package app.data.tds

import kotlinx.serialization.Serializable

@Serializable
data class TdsHistorySeriesDto(
    val bucket: String = "raw",
    val points: List<TdsHistoryPointDto> = emptyList(),
    val summary: TdsHistorySummaryDto? = null
) {
    companion object
}
