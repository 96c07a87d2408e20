package app.resin

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

internal object ResinCalculator {
    private val resinFactors = listOf(
        "f116" to 5.67,
        "f117" to 5.67,
        "f68" to 5.67,
        "f63" to 5.67,
        "f67p" to 5.67,
        "f67b" to 5.67,
        "f67" to 5.67,
        "f69" to 2.95,
        "f65" to 2.95,
        "f71" to 2.95,
    )

    /**
     * Returns 0.0 when hardness ≤ 0.15.
     */
    fun estimateCapacityFactor(hardness: Double, resinName: String?): Double {
        // Hardness at or below 0.15 yields 0.0, which callers below treat as unusable.
        if (hardness <= 0.15) return 0.0
        val normalized = (resinName ?: "").lowercase().filter { it.isLetterOrDigit() }
        // Used when the name is null, empty or matches no tag.
        var factor = 5.67
        if (normalized.isNotEmpty()) {
            // First match wins, and "f67p" contains "f67", so longer tags must stay listed before
            // their prefixes.
            for ((tag, f) in resinFactors) {
                if (normalized.contains(tag)) {
                    factor = f
                    break
                }
            }
        }
        // Example: hardness 3.0 with no name gives 5.67 * sqrt(1.0) = 5.67.
        return factor * sqrt(hardness / 3.0)
    }

    /**
     * Returns null when no stages are given or the estimate is not usable.
     */
    fun estimateFlowRate(
        stages: ArrayList<StageHint>,
        hardness: Double?,
        resinName: String?
    ): Double? {
        if (stages.isEmpty()) return null
        // Falls back to the first stage when no name looks like a tank or brine fill.
        val primaryStage = stages.find { stage ->
            val name = stage.name.lowercase()
            name.isNotEmpty() && (
                    name.contains("заполн")
                            || (name.contains("наполн") && (name.contains("бак") || name.contains("солев")))
                            || name.contains("refill")
                            || (name.contains("brine") && name.contains("fill"))
                            || (name.contains("fill") && (name.contains("tank") || name.contains("бак")))
                    )
        } ?: stages.first()

        val durationMin = maxOf(0, primaryStage.durationMs).toDouble() / 60000.0
        if (durationMin <= 0.0) return null

        // Example: a 7-minute fill with no hardness uses 3.0, so 5.67 * 7 / 3.5 = 11.34.
        val effectiveHardness = if (hardness != null && hardness > 0.15) hardness else 3.0
        val capacityFactor = estimateCapacityFactor(effectiveHardness, resinName)
        if (capacityFactor <= 0.0) return null

        var totalGeq = capacityFactor * durationMin
        if (totalGeq <= 0.0) totalGeq = 0.0
        val flowRate = totalGeq / 3.5
        if (flowRate <= 0.0 || flowRate.isInfinite() || flowRate.isNaN()) return null
        // Clamped to the range 0.15 to 25.0.
        return minOf(25.0, maxOf(0.15, flowRate))
    }

    fun buildSizing(
        hardness: Double,
        volumeM3: Double,
        maxLiters: Int,
        resinName: String?
    ): SizingResult? {
        val capacityFactor = estimateCapacityFactor(hardness, resinName)
        if (capacityFactor <= 0.0) return null
        var dailyCapacity = if (volumeM3 <= 0.0) 0.0 else max(4.0, volumeM3 * 3.5)
        if (maxLiters > 0) dailyCapacity = min(dailyCapacity, maxLiters * 0.45)
        // Example: 2 m3 gives max(4, 7) = 7, then 7 / 5.67 + 1 ≈ 2.23, kept within 0.5 to 180.
        val liters = minOf(180.0, maxOf(0.5, (dailyCapacity / capacityFactor) + 1.0))
        return SizingResult(liters, dailyCapacity, capacityFactor)
    }
}
