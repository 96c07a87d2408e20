/*
 * Loads a history series for a date range and turns it into labelled chart points, and saves the
 * auto-regeneration settings for a device. loadHistoryRange does the network call and the point
 * building on the calling context, then switches to the main dispatcher to hand either the points
 * or the error to the view model, tagged with requestId. buildPoints picks date or time labels
 * once for the whole series and then maps each point. enableAutoRegen sends the settings and calls
 * reloadStages only when the update succeeds.
 */
package app.device.ui

import app.data.tds.TdsHistorySeriesDto
import java.time.Instant
import java.time.LocalDate
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.cancellation.CancellationException

suspend fun HistoryViewModel.loadHistoryRange(startDate: LocalDate, endDate: LocalDate, storageKey: String, variant: String, requestId: Int) {
    try {
        val from = startDate.atStartOfDay(zone).toInstant()
        // Start of the day after endDate minus one millisecond, so the whole end day is included;
        // a single-day range runs from 00:00:00.000 to 23:59:59.999 in zone.
        val to = endDate.plusDays(1).atStartOfDay(zone).toInstant().minusMillis(1)
        val series = services.tdsHistoryApi.value.fetchHistorySeries(storageKey, isoFormatter.format(from), isoFormatter.format(to), variant)
        val points = buildPoints(series)
        withContext(Dispatchers.Main) {
            showHistory(requestId, points, series)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops, instead of being shown as a load error
        // by the generic handler below.
        throw e
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            showHistoryError(requestId, e)
        }
    }
}

private fun HistoryViewModel.buildPoints(series: TdsHistorySeriesDto): List<TdsChartPoint> {
    val parsed = series.points.mapNotNull { parseInstantOrNull(it.timestamp) }
    // Only the first and last parseable timestamps are compared, by their local date in zone; with
    // fewer than two parseable points this is false.
    val crossesDay = parsed.size >= 2 && parsed.first().atZone(zone).toLocalDate() != parsed.last().atZone(zone).toLocalDate()
    return series.points.mapNotNull { point ->
        val instant = parseInstantOrNull(point.timestamp) ?: return@mapNotNull null
        val dateTime = instant.atZone(zone)
        // Daily buckets and ranges spanning several days are labelled with dates, the rest with times.
        val label = if (series.bucket == "day" || crossesDay) dateFormatter.format(dateTime) else timeFormatter.format(dateTime)
        TdsChartPoint(label, point.avg, point.min, point.max, instant.toEpochMilli())
    }
}

/**
 * Any parse failure, not just a bad format, yields null.
 */
private fun parseInstantOrNull(value: String): Instant? = runCatching { Instant.parse(value) }.getOrNull()

suspend fun RegenSettingsViewModel.enableAutoRegen(startTimeHm: String, minIdleDays: Int, setError: (String?) -> Unit, reloadStages: () -> Unit) {
    val settings = buildJsonObject {
        put("autoRegenConsumptionStartTime", startTimeHm)
        put("autoRegenIdleDays", minIdleDays)
        // The device's default zone id is sent so the start time can be read in local time.
        put("timezone", TimeZone.getDefault().id)
    }
    // On failure the exception message is shown, or a fixed fallback text when it has none.
    runCatching {
        container.deviceApi().updateDeviceSettings(deviceAddress, settings, merge = false)
    }
        .onSuccess {
            reloadStages()
        }
        .onFailure { setError(it.message ?: "Ошибка сохранения") }
}
