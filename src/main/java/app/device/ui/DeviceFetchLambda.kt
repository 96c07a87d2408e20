/*
 * Runs one of three device queries as a suspend function. The CoroutineScope argument is not used.
 * Every query reads device.id and wraps its work in runCatching, so no exception escapes invoke.
 * Kind 0 falls back to an empty list, while kind 1 and every other kind fall back to null. A
 * caller has to know the kind in order to cast the Any? result.
 */
package app.device.ui

import app.di.AppContainer
import app.salt.forecast.SaltForecastCalculator
import com.garvabex.app.data.device.DeviceDto
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope

// Loads device data; kind selects the query, and a failed query yields its fallback value.
class DeviceFetchLambda(
    private val repository: AppContainer,
    private val device: DeviceDto,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            // An exception from fetchLatest or from parsing becomes an empty list rather than
            // null.
            0 -> runCatching {
                val api = repository.profileRepository.api
                val id = device.id
                SaltForecastCalculator.parseTimestamps(api.fetchLatest(id, 400))
            }.getOrDefault(emptyList())
            // The result is null when the list is empty, when the newest entry has no saltKg, or
            // when the fetch throws.
            1 -> runCatching {
                val api = repository.syncService
                val id = device.id
                // Latest entry by its timestamp string
                api.fetchEntries(id, 30).maxByOrNull { it.timestamp }?.saltKg
            }.getOrNull()
            else -> runCatching {
                val zone = ZoneId.of("Europe/Moscow")
                val today = LocalDate.now(zone)
                // For day 20, the window runs from day 6 at 00:00 to day 20 at 23:59:59.999 in the
                // Moscow zone, which is 15 calendar days.
                val fromDate = today.minusDays(14L)
                val repo = repository.configRepository
                // Both bounds go through the same repository's startOfDayInstant and
                // formatInstant, so they share one zone and format.
                val from = repo.formatInstant(repo.startOfDayInstant(fromDate, zone))
                // Last millisecond of today
                val toInstant = repo.startOfDayInstant(today.plusDays(1L), zone).minusMillis(1L)
                val to = repo.formatInstant(toInstant)
                val id = device.id
                SaltForecastCalculator.averageIntervalDays(repo.api.getDailyUsage(id, from, to))
            }.getOrNull()
        }
    }
}
