/*
 * Immutable schedule entry with two instants, titles and a flag; toString prints every field under
 * the name Item.
 */
package app.chat

import java.time.Instant

data class ScheduleItem(
    val start: Instant,
    val end: Instant,
    val title: String,
    val subtitle: String,
    val isBlock: Boolean
) {
    override fun toString(): String =
        "Item(start=$start, end=$end, title=$title, subtitle=$subtitle, isBlock=$isBlock)"
}
