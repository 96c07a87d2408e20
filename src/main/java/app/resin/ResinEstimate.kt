package app.resin

/**
 * Estimate for the last (brine refill) stage of a regeneration: its duration, the water it takes
 * and the flow assumed at the line pressure.
 */
data class ResinEstimate(
    val minutes: Double,
    val liters: Double,
    val flowLitersPerMinute: Double,
)
