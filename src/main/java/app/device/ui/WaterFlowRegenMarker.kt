/*
 * Holds one regeneration marker's values; every label except volumeLimitLabel may be null.
 */
package app.device.ui

data class WaterFlowRegenMarker(
    val id: String,
    val index: Int,
    val status: ItemStatus,
    val startedAtLabel: String?,
    val startedAtEpoch: Long,
    val cycleLitersLabel: String?,
    val volumeLimitLabel: String,
    val startSourceLabel: String?,
    val failReason: String?
)
