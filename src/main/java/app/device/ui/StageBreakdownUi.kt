/*
 * Holds a stage's planned and completed seconds with display labels and a status.
 */
package app.device.ui

data class StageBreakdownUi(
    val name: String,
    val plannedSec: Int,
    val completedSec: Int,
    val statusLabel: String,
    val plannedLabel: String,
    val completedLabel: String,
)
