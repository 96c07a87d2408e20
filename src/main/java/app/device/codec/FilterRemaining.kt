package app.device.codec

/**
 * Normalised filter-cartridge state produced by [FilterRemainingCalculator.buildFilterRemaining].
 */
data class FilterRemaining(
    val remainingLiters: Double,
    val consumedLiters: Double,
    val capacityLiters: Double,
    val fraction: Double?,
    val isLow: Boolean,
    val linkedValveId: String?,
    val linkedValveName: String?,
    val functionId: String?,
    val housingType: String?,
    val cartridgeName: String?,
    val cartridgeId: String?,
    val lowFraction: Double,
    val installedAtMillis: Long?,
    val timeFraction: Double?,
    val isTimeLow: Boolean,
    val isVolumeLow: Boolean,
    val replaceInLabel: String?,
)
