package app.chat

import java.time.Instant

/** One entry of a day in the engineer's schedule: an order, or a calendar block when [isBlock]. */
data class CalendarEvent(
    val start: Instant,
    val end: Instant,
    val title: String,
    val subtitle: String,
    val isBlock: Boolean,
)
