package metrics

import app.data.tds.TdsHistorySummaryDto

/**
 * Statistics of the TDS measurements in the loaded period. Values are null when the series has
 * none.
 */
data class TdsStats(
    val count: Int,
    val average: Double?,
    val min: Double?,
    val max: Double?,
    val first: Double?,
    val last: Double?,
) {
    companion object {
        /** Takes the server's summary; without one the stats are built from the point averages. */
        fun of(summary: TdsHistorySummaryDto?, averages: List<Double>): TdsStats =
            if (summary != null) {
                TdsStats(summary.samples, summary.avg, summary.min, summary.max, summary.first, summary.last)
            } else {
                TdsStats(
                    count = averages.size,
                    average = if (averages.isEmpty()) null else averages.average(),
                    min = averages.minOrNull(),
                    max = averages.maxOrNull(),
                    first = averages.firstOrNull(),
                    last = averages.lastOrNull(),
                )
            }
    }
}
