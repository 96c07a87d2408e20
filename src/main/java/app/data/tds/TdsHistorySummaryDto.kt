/*
 * Serializable series summary whose nullable statistics keep a missing value distinct from zero,
 * while samples defaults to zero.
 */
package app.data.tds

import kotlinx.serialization.Serializable

@Serializable
data class TdsHistorySummaryDto(
    val avg: Double? = null,
    val min: Double? = null,
    val max: Double? = null,
    val first: Double? = null,
    val last: Double? = null,
    val samples: Int = 0
) {
    companion object
}
