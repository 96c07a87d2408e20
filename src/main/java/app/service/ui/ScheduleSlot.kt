package app.service.ui

import java.time.temporal.TemporalAccessor

/** One slot of the engineer's day schedule: its time range, what it is, and whether it is under way now. */
data class ScheduleSlot(
    val start: TemporalAccessor,
    val end: TemporalAccessor,
    val title: String,
    val subtitle: String,
    val isCurrent: Boolean,
)
