package app.device.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.tds.TdsHistorySeriesDto
import app.device.control.DeviceTaskCoroutine
import app.di.AppContainer
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import metrics.TdsStats

/** The TDS history screens name this view model TdsHistoryViewModel. */
typealias TdsHistoryViewModel = HistoryViewModel

/** A chart point of the TDS history state. */
typealias TdsHistoryPoint = TdsChartPoint

/**
 * TDS history of one device: loads the server's series for a date range and keeps only the answer
 * of the latest request.
 */
class HistoryViewModel(val services: AppContainer) : ViewModel() {
    val zone: ZoneId = ZoneId.of("Europe/Moscow")
    val isoFormatter: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM")
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    val _state: MutableState<TdsHistoryUiState> = mutableStateOf(TdsHistoryUiState())
    val uiState: TdsHistoryUiState get() = _state.value

    /** Id of the latest request; answers of older requests are dropped. */
    var requestId = 0
        private set
    private var job: Job? = null

    /** Loads the range that the period picks: one day, the last 7 or 30 days, or from..to. */
    fun load(deviceId: String, period: TdsPeriod, day: LocalDate, from: LocalDate, to: LocalDate, zone: ZoneId) {
        viewModelScope.launch(block = tdsHistoryLoadEffect(zone, this, deviceId, mutableStateOf(period), mutableStateOf(day), mutableStateOf(from), mutableStateOf(to)))
    }

    fun loadHistory(deviceId: String, startDate: LocalDate, endDate: LocalDate) = loadRange(deviceId, startDate, endDate)

    fun loadRange(deviceId: String, startDate: LocalDate, endDate: LocalDate) {
        val id = ++requestId
        job?.cancel()
        // Points already shown stay until the new answer arrives.
        _state.value = uiState.copy(isLoading = true, error = null)
        job = viewModelScope.launch(Dispatchers.IO) {
            loadHistoryRange(startDate, endDate, deviceId, bucketFor(startDate, endDate), id)
        }
    }

    fun showHistory(requestId: Int, points: List<TdsChartPoint>, series: TdsHistorySeriesDto) {
        if (requestId != this.requestId) return
        _state.value = TdsHistoryUiState(isLoading = false, error = null, points = points, summary = series.summary, bucket = series.bucket)
    }

    suspend fun showHistoryError(requestId: Int, error: Exception) {
        DeviceTaskCoroutine(requestId, this, error).invokeSuspend()
    }

    companion object {
        fun factory(context: Context): ViewModelProvider.Factory = ViewModelFactory(1, context.applicationContext)

        /** One day is read raw, up to a week by hour, longer ranges by day. */
        fun bucketFor(startDate: LocalDate, endDate: LocalDate): String {
            val days = ChronoUnit.DAYS.between(startDate, endDate) + 1
            return when {
                days <= 1 -> "raw"
                days <= 7 -> "hour"
                else -> "day"
            }
        }
    }
}

/** Statistics of the loaded series: the server's summary, else the point averages. */
val TdsHistoryUiState.stats: TdsStats?
    get() = if (summary == null && points.isEmpty()) null else TdsStats.of(summary, points.map { it.avg })
