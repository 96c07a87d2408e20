/*
 * Immutable record of one card: its code, device, optional title and subtitle, stage, optional end
 * time and slot.
 */
package app.push

data class Card(
    val code: String,
    val deviceId: String,
    val title: String?,
    val stage: String,
    val subtitle: String?,
    val endElapsed: Long?,
    val slot: Int,
)
