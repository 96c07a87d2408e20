package app.regeneration

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Fetches regeneration history entries for a device.
 */
class RegenerationRepository(
    val api: ProfileApi,
) {
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT

    /**
     * Passes the api Result through unchanged; failures are left to the caller.
     */
    suspend fun fetchEntries(
        authHeader: String,
        hwProfileId: Int,
    ): Result<List<RegenerationEntryDto>> = api.getRegenerationEntries(authHeader, hwProfileId)

    companion object {
        /**
         * Formats an ISO-8601 UTC timestamp into a human-readable string in the given timezone.
         * Example: 2025-05-06T05:30:00Z (UTC+3) → "06.05.25 / 08:30"
         *
         * @param isoInstant  raw timestamp string from the backend (UTC ISO-8601)
         * @param zoneId      target time zone
         * @return formatted local time string, or the original string if parsing fails
         */
        fun formatTimestamp(
            isoInstant: String,
            zoneId: ZoneId,
        ): String {
            // Any text Instant.parse rejects, including an empty string, is returned unchanged
            // instead of throwing.
            val instant = runCatching { Instant.parse(isoInstant) }.getOrNull() ?: return isoInstant
            val local   = instant.atZone(zoneId)
            // Two-digit year, so 2025 prints as 25; the wall-clock time follows zoneId.
            return DateTimeFormatter.ofPattern("dd.MM.yy / HH:mm").format(local)
        }
    }
}
