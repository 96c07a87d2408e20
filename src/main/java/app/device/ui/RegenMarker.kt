package app.device.ui

/** One regeneration on the statistics chart and in the regeneration list. */
data class RegenMarker(
    val id: String,
    val dayIndex: Int,
    val status: SaltCheckResult,
    val startedAtLabel: String,
    val startedAtEpochMs: Long,
    val litersLabel: String,
    val volumeLimitLabel: String,
    val startSourceLabel: String,
    val failReason: String?,
)
