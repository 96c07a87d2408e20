/*
 * Holds one water-flow chart entry, with an optional hour and date.
 */
package app.device.ui

import java.time.LocalDate

data class WaterFlowPoint(
    val label: String,
    val volumeLiters: Double,
    val hour: Int?,
    val localDate: LocalDate?
)
