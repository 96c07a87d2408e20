package app.device.ui

/** One regeneration entry as shown in the details view. */
data class RegenDetailEntryUi(
    val id: String,
    val startLabel: String,
    val endLabel: String?,
    val durationLabel: String,
    val durationSec: Double,
    val statusLabel: String,
    val isSaltColumnRinse: Boolean,
    val kindTitle: String?,
)
