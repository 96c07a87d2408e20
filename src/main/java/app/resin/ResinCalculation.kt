/*
 * Bundles the outputs of a resin lifetime estimate: total, remaining and used cycle counts, an
 * estimated number of months, a replacement date as an Instant, separate chemical, mechanical and
 * time degradation figures next to a total, and two status flags.
 */
package app.resin

import java.time.Instant

data class ResinCalculation(
    val totalCycles: Int,
    val remainingCycles: Int,
    val estimatedMonths: Int,
    val cyclesPerYear: Int,
    val recommendedReplacementDate: Instant,
    val efficiencyAfterYear: Double,
    val waterProcessedPerKg: Double,
    val chemicalDegradation: Double,
    val mechanicalDegradation: Double,
    val timeDegradation: Double,
    val totalDegradation: Double,
    val yearsInService: Double,
    val usedCycles: Int,
    val frequencySource: String,
    val needsAttention: Boolean,
    val needsReplacement: Boolean
)
