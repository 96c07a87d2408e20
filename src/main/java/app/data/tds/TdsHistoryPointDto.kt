/*
 * Serializable history point with a required timestamp string; avg, min, max and count default to
 * zero when absent.
 */
package app.data.tds

import kotlinx.serialization.Serializable

@Serializable
data class TdsHistoryPointDto(
    val timestamp: String,
    val avg: Double = 0.0,
    val min: Double = 0.0,
    val max: Double = 0.0,
    val count: Int = 0
) {
    companion object
}
