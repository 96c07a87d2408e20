/*
 * Maps a regeneration entry to a salt check result, or returns null for rinse/fill entries and for
 * entries without an end date.
 */
package app.device.ui

import app.regeneration.RegenerationEntryDto

object ResultStatusResolver {
    fun resolveStatus(entry: RegenerationEntryDto): SaltCheckResult? {
        if (!entry.isRinseOrFill && entry.endDate != null && !entry.endDate.isBlank()) {
            val status = entry.chartStatus
            if (status != null) {
                // An explicit chart status wins; each hash case still compares the exact string,
                // and unknown statuses fall through to the computed checks.
                when (status.hashCode()) {
                    -1823225247 -> {
                        if (status == "low_salt") return SaltCheckResult.LowSalt
                    }
                    -1281977283 -> {
                        if (status == "failed") return SaltCheckResult.Failed
                    }
                    3548 -> {
                        if (status == "ok") return SaltCheckResult.Ok
                    }
                }
            }
            val saltNow = entry.saltKgAtStart
            if (saltNow != null && saltNow <= 0.05) return SaltCheckResult.Failed
            if (!entry.isCompleted) return SaltCheckResult.Failed
            val dose = entry.saltDoseKg
            // Example: 0.50 kg at start against a 0.60 kg dose gives 0.52 < 0.60, so the result is
            // LowSalt.
            if (saltNow != null && dose != null && saltNow + 0.02 < dose) return SaltCheckResult.LowSalt
            return SaltCheckResult.Ok
        }
        return null
    }
}
