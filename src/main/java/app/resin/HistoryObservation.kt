/*
 * Carries a tracked count with an optional observed yearly cycle rate and an optional span in
 * years.
 */
package app.resin

data class HistoryObservation(
    val trackedCount: Int,
    val observedCyclesPerYear: Int?,
    val spanYears: Double?
)
