package app.resin

/**
 * Output of ResinCalculator.buildSizing: resin liters, the daily capacity they must cover and the
 * capacity factor used.
 */
data class SizingResult(
    val liters: Double,
    val dailyCapacity: Double,
    val capacityFactor: Double,
)
