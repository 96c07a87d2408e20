/*
 * Pairs a statistic's title with its value, both kept as text.
 */
package app.device.ui

data class WaterFlowStatRow(
    val title: String,
    val value: String,
)
