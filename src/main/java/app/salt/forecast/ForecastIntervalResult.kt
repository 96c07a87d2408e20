/*
 * Holds a chosen days-between-regenerations value, the rule behind it, and history counts.
 */
package app.salt.forecast

data class ForecastIntervalResult(
    val days: Double,
    val source: ForecastIntervalSource,
    val regensLast365: Int,
    val historySpanDays: Double?,
)
