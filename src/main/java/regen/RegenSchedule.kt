package regen

/** One saved regeneration schedule, as the schedule list and its edit dialog show it. */
data class RegenSchedule(
    val name: String,
    val startTime: String,
    val intervalMinutes: Int,
    val duration: String,
    val amount: String,
    val enabled: Boolean,
)
