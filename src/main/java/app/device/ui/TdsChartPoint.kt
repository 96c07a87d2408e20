/*
 * Holds one chart point of TDS readings with average, minimum, maximum, label and timestamp.
 */
package app.device.ui

data class TdsChartPoint(
    val label: String,
    val avg: Double,
    val min: Double,
    val max: Double,
    val timestampMs: Long,
)
