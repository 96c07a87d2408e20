/*
 * Carries optional start and end Long values, a completion flag and an optional kind string.
 */
package app.resin

data class RegenHistoryHint(
    val startDateMs: Long?,
    val endDateMs: Long?,
    val isCompleted: Boolean,
    val kind: String?
)
