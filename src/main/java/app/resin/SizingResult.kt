package app.resin

/**
 * Resin volume suggested for a softener: litres of resin, the daily water capacity it is sized
 * for (m³) and the capacity factor used.
 */
data class SizingResult(
    val liters: Double,
    val dailyCapacity: Double,
    val capacityFactor: Double,
)
