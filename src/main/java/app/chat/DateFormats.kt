/*
 * Turns ISO timestamps, year-month pairs and integer amounts into Russian-locale text in the
 * Moscow zone, and maps status strings to numeric levels. formatIsoDate relies on parseIsoInstant
 * and falls back to the raw input.
 */
package app.chat

import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Форматтеры даты, времени и валюты. */
object DateFormats {

    val ZONE: ZoneId = ZoneId.of("Europe/Moscow")

    /**
     * withZone lets the formatter accept a bare Instant, as formatIsoDate passes.
     */
    val DATE_TIME_FORMAT: DateTimeFormatter =
        DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", Locale("ru", "RU")).withZone(ZONE)

    val DATE_FORMAT: DateTimeFormatter =
        DateTimeFormatter.ofPattern("d MMMM", Locale("ru", "RU")).withZone(ZONE)

    val MONTH_YEAR_FORMAT: DateTimeFormatter =
        DateTimeFormatter.ofPattern("LLLL yyyy", Locale("ru", "RU")).withZone(ZONE)

    /**
     * Any unlisted status, including an empty one, yields 3; "accepted" yields 2 and "en_route"
     * yields 1.
     */
    fun statusToLevel(status: String): Int {
        return when (status) {
            "pending" -> 0
            "awaiting_payment" -> 0
            "accepted" -> 2
            "en_route" -> 1
            "on_site" -> 1
            "completed" -> 4
            "cancelled" -> 4
            "rejected" -> 4
            "no_show" -> 4
            "expired" -> 4
            else -> 3
        }
    }

    fun formatMonthYear(year: Int, month: Int): String {
        // YearMonth.of throws for a month outside 1..12.
        val formatted = MONTH_YEAR_FORMAT.format(YearMonth.of(year, month).atDay(1).atStartOfDay(ZONE))
        return if (formatted.isNotEmpty()) {
            val first = formatted.first()
            val rest = formatted.substring(1)
            (if (first.isLowerCase()) first.titlecase(Locale("ru")) else first.toString()) + rest
        } else formatted
    }

    fun formatRubles(amount: Int): String {
        val formatted = java.text.NumberFormat.getIntegerInstance(Locale("ru", "RU")).format(amount)
        return "$formatted ₽"
    }

    fun formatIsoDate(iso: String): String {
        // Blank or unparseable input comes back unchanged.
        val instant = parseIsoInstant(iso) ?: return iso
        return DATE_TIME_FORMAT.format(instant)
    }

    fun parseIsoInstant(iso: String): Instant? {
        if (iso.isBlank()) return null
        // If Instant.parse fails, ISO_DATE_TIME is tried, which also accepts a bracketed zone id;
        // failure of both gives null.
        return runCatching { Instant.parse(iso) }.getOrNull()
            ?: runCatching {
                ZonedDateTime.parse(iso, DateTimeFormatter.ISO_DATE_TIME).toInstant()
            }.getOrNull()
    }
}
