/*
 * Loads a device's water usage for a date range or for a single day, turns it into chart points
 * and summary rows, and attaches regeneration markers to the chart slots. Both public loaders flag
 * the state as loading and switch to the IO dispatcher. Each then hands loadUsage a lambda that
 * builds the points. loadUsage fetches the usage window, computes the stats and asks
 * buildDeviceReport for markers, then applies the result on the Main dispatcher. All UI state
 * lives in the single Compose MutableState uiState, read through state or getState and replaced
 * through setState.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import app.regeneration.REGEN_DISPLAY_ZONE
import app.regeneration.RegenerationEntryDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class DevicesViewModel(internal val repository: AppContainer) : ViewModel() {
    /**
     * Starts not loading, with a null error and four empty lists.
     */
    val uiState: MutableState<WaterFlowUiState> = mutableStateOf(WaterFlowUiState(false, null, emptyList<Any?>(), emptyList<Any?>(), emptyList<Any?>(), emptyList<Any?>()))
    /**
     * Window edges, bar labels and marker slots are all computed in this fixed zone, regardless of
     * the system default zone, so they always agree with each other.
     */
    private val zone = ZoneId.of("Europe/Moscow")
    private val formatter = DateTimeFormatter.ofPattern("dd.MM")
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    val state: WaterFlowUiState get() = uiState.value

    /**
     * The property state already compiles to a JVM getState(), so this function needs another JVM
     * name to avoid a signature clash.
     */
    @JvmName("currentState")
    fun getState(): WaterFlowUiState = uiState.value

    fun setState(value: WaterFlowUiState) { uiState.value = value }

    fun loadRange(deviceId: String, startDate: LocalDate, endDate: LocalDate) {
        // Sets the loading flag and drops any earlier error before the network work starts on IO.
        setState(getState().copy(isLoading = true, error = null))
        viewModelScope.launch(Dispatchers.IO) {
            loadUsage(deviceId, startDate, endDate) { days ->
                // One bar per day, oldest first; a date that does not parse keeps its raw text as
                // the label and has no day.
                days.sortedBy { it.date }.map { day ->
                    val localDate = parseInstant(day.date)?.atZone(zone)?.toLocalDate()
                    // hour stays null here, so buildDeviceReport matches markers by localDate, and
                    // a bar whose date failed to parse can never receive a marker.
                    WaterFlowPoint(localDate?.let { formatter.format(it) } ?: day.date, day.summary.totalVolume, null, localDate)
                }
            }
        }
    }

    fun loadDay(deviceId: String, date: LocalDate) {
        setState(getState().copy(isLoading = true, error = null))
        viewModelScope.launch(Dispatchers.IO) {
            // With start equal to end, the window covers exactly that one day in the zone.
            loadUsage(deviceId, date, date) { days ->
                // One bar per hour of the day, the hours the server reports summed over its records.
                val byHour = days.flatMap { it.hourlyData }.groupBy { it.hour }
                (0..23).map { hour ->
                    WaterFlowPoint(timeFormatter.format(java.time.LocalTime.of(hour, 0)), byHour[hour].orEmpty().sumOf { it.volume }, hour, null)
                }
            }
        }
    }

    /**
     * Loads the daily usage from [startDate] through the end of [endDate] (Moscow days), turns it
     * into chart points and summary rows and adds the regeneration markers. A 404 shows no data;
     * other failures keep the old data and show the error.
     */
    private suspend fun loadUsage(
        deviceId: String, startDate: LocalDate, endDate: LocalDate,
        toPoints: (List<waterflow.WaterFlowDailyAggregationDto>) -> List<WaterFlowPoint>,
    ) {
        runCatching {
            val from = repository.configRepository.formatInstant(waterflow.UtcTimestampFormatter.startOfDayInstant(startDate, zone))
            // The end is the start of the day after endDate minus 1 ms, i.e. 23:59:59.999 local
            // time on endDate.
            val to = repository.configRepository.formatInstant(
                waterflow.UtcTimestampFormatter.startOfDayInstant(endDate.plusDays(1), zone).minusMillis(1))
            repository.configRepository.api.getDailyUsage(deviceId, from, to)
        }.onSuccess { days ->
            val points = toPoints(days)
            // This checks the raw server list, not points, because loadDay's points are always 24
            // entries even when the server returned nothing.
            if (days.isEmpty()) {
                withContext(Dispatchers.Main, ValveOpenContinuation(this, null, 0) as suspend CoroutineScope.() -> Unit)
                return
            }
            val values = points.map { it.volumeLiters }
            val total = values.sum()
            // Example: values 0, 10 and 20 give a total of 30, withData 2, an average of 15.0, a
            // maximum of 20.0 and a minimum of 10.0.
            val withData = values.count { it > 0.0 }
            // Average, minimum and count take only the slots with positive usage.
            val stats = listOf(
                StatRow("Средний расход:", formatLiters(if (withData > 0) total / withData else 0.0)),
                StatRow("Максимальный расход:", formatLiters(values.maxOrNull() ?: 0.0)),
                StatRow("Минимальный расход:", formatLiters(values.filter { it > 0.0 }.minOrNull() ?: 0.0)),
                StatRow("Общий объем:", formatLiters(total)),
                StatRow("С данными:", withData.toString()),
            )
            // grouped is true only for loadDay's hourly points, since loadRange leaves every hour
            // null.
            val report = buildDeviceReport(this, deviceId, startDate, endDate, ArrayList(points), points.any { it.hour != null })
            withContext(Dispatchers.Main, RegenChartUpdater(this, report, points, stats, null, 0) as suspend CoroutineScope.() -> Unit)
        }.onFailure { e ->
            withContext(Dispatchers.Main,
                (if (e is retrofit2.HttpException && e.code() == 404) ValveOpenContinuation(this, null, 1)
                else ValveErrorContinuation(this, e, null, 0)) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun makeItem(e: RegenerationEntryDto, status: SaltCheckResult, index: Int, startedAtEpoch: Long): RegenMarker {
        val id = e.id
        val started = app.regeneration.RegenerationRepository.formatTimestamp(e.startDate, REGEN_DISPLAY_ZONE)
        val liters = e.cycleLiters
        // Example: 250.4 gives "250 л", 12.34 gives "12.3 л", and null or zero gives "Нет данных".
        val litersLabel = if (liters == null || liters <= 0) "Нет данных" else if (liters >= 100) "%.0f л".format(liters) else "%.1f л".format(liters)
        val limit = e.volumeLimitLiters
        val limitExceeded = e.volumeLimitExceeded
        val volumeLimitLabel = if (limit == null || limit <= 0) "Нет данных" else {
            val limitLabel = if (limit >= 100) "%.0f л".format(limit) else "%.1f л".format(limit)
            // An explicit false flag means not exceeded; a null flag counts as exceeded once
            // liters + 1 reaches the limit. Example: limit 100 with 130 liters gives "100 л ·
            // превышен на 30.0 л", while 99.5 liters with a null flag gives just "100 л ·
            // превышен", since the excess clamps to 0.
            if (liters == null) limitLabel else if (limitExceeded == false || (limitExceeded == null && !(liters + 1 >= limit))) "$limitLabel · не превышен"
            else { val exLiters = (liters - limit).coerceAtLeast(0.0); if (exLiters > 1.0) "$limitLabel · превышен на ${if (exLiters >= 100) "%.0f л".format(exLiters) else "%.1f л".format(exLiters)}" else "$limitLabel · превышен" }
        }
        // Blank source and fail-reason strings are treated the same as missing ones.
        return RegenMarker(id = id, dayIndex = index, status = status, startedAtLabel = started, startedAtEpochMs = startedAtEpoch, litersLabel = litersLabel, volumeLimitLabel = volumeLimitLabel, startSourceLabel = e.startSourceLabel?.takeIf { !it.isBlank() } ?: "Нет данных", failReason = e.failReason?.takeIf { !it.isBlank() })
    }

    companion object {
        @JvmStatic
        suspend fun buildDeviceReport(
            vm: DevicesViewModel, deviceId: String, startDate: LocalDate, endDate: LocalDate,
            items: ArrayList<WaterFlowPoint>, grouped: Boolean
        ): RegenChartData = runCatching {
            // This is the same window as in loadUsage, so markers and bars cover the same span.
            val startDt = vm.repository.configRepository.formatInstant(waterflow.UtcTimestampFormatter.startOfDayInstant(startDate, vm.zone))
            val endInstant = waterflow.UtcTimestampFormatter.startOfDayInstant(endDate.plusDays(1), vm.zone).minusMillis(1)
            val end = vm.repository.configRepository.formatInstant(endInstant)
            // Any failure here or in the loop yields an empty RegenChartData through getOrDefault,
            // so the usage chart still shows without markers.
            val regen = vm.repository.regenerationRepository.api.fetchRange(deviceId, from = startDt, to = end)
            // Most severe status per slot (hour when grouped, otherwise day)
            val markersByIndex = linkedMapOf<Int, Pair<SaltCheckResult, RegenerationEntryDto>>()
            val allMarkers = ArrayList<RegenMarker>()
            for (entry in regen) {
                // An entry with no status or an unparseable start date is skipped entirely.
                val status = SaltCheckResult.Companion.fromEntry(entry) ?: continue
                val entryInstant = parseInstant(entry.startDate) ?: continue
                val entryDateTime = entryInstant.atZone(vm.zone)
                // The index is -1 when no point matches, and in hourly mode only the hour of day
                // is compared.
                val index = if (grouped) items.indexOfFirst { it.hour == entryDateTime.hour }
                else { val entryDate = entryDateTime.toLocalDate(); items.indexOfFirst { it.localDate == entryDate } }
                // Every entry goes into the full list, even an unmatched one with dayIndex -1.
                allMarkers.add(vm.makeItem(entry, status, index, entryInstant.toEpochMilli()))
                if (index >= 0) {
                    val current = markersByIndex[index]
                    // The higher ordinal wins, and on a tie the first entry seen stays.
                    if (current == null || status.ordinal > current.first.ordinal) {
                        markersByIndex[index] = status to entry
                    }
                }
            }
            val markers = markersByIndex.entries
                .sortedBy { it.key }
                .map { (index, pair) -> vm.makeItem(pair.second, pair.first, index, parseInstant(pair.second.startDate)?.toEpochMilli() ?: 0L) }
            // Chart markers come one per slot in slot order, while the full list runs newest
            // first.
            RegenChartData(markers, allMarkers.sortedByDescending { it.startedAtEpochMs })
        }.getOrDefault(RegenChartData(emptyList<RegenMarker>(), emptyList<RegenMarker>()))

        /**
         * Always one decimal, unlike makeItem, which drops decimals at 100 and above; the default
         * locale decides the decimal separator.
         */
        fun formatLiters(value: Double) = "%.1f л".format(value)

        /**
         * Only ISO-8601 instant text with Z or an offset parses; null or anything else gives null.
         */
        fun parseInstant(value: String?): Instant? = try { Instant.parse(value) } catch (_: Throwable) { null }
    }
}
