/*
 * Formats Instants as UTC text with millisecond precision and a literal Z suffix. The companion
 * converts a calendar date to the instant its day begins in a given zone.
 */
package waterflow

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class UtcTimestampFormatter(
    val api: LocalConfig,
) {
    /**
     * The UTC zone is required because a bare Instant cannot supply the year or hour fields the
     * pattern needs.
     */
    private val formatter = DateTimeFormatter
        .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .withZone(ZoneOffset.UTC)

    companion object {
        // atStartOfDay picks the first valid time of the day, which is not midnight when a zone
        // transition skips it.
        fun startOfDayInstant(date: LocalDate, zone: ZoneId): Instant =
            date.atStartOfDay(zone).toInstant()
    }

    fun formatInstant(instant: Instant): String =
        formatter.format(instant)

}
