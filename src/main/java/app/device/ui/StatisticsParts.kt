package app.device.ui

import android.graphics.Paint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import app.focus.DashboardLambda
import app.ui.components.RegenerationChipRow

/** The statistics screen names the water flow period chips StatsPeriod. */
typealias StatsPeriod = WaterFlowPeriod

/** The statistics top bar's back action (its callers pass their navigation lambda). */
typealias TopBarState = () -> Unit

/** Top bar of the statistics screen: back and the screen title. */
@Composable
fun StatisticsTopBar(onBack: TopBarState) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
        }
        Text("Статистика", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
    }
}

/**
 * Loads what the statistics period picks (the first commit's waterFlowHistoryLoadEffect): the chosen
 * day by the hour, the last 7 or 30 days (today included) by day, or the chosen range.
 */
fun DevicesViewModel.loadRange(deviceId: String, period: StatsPeriod, day: LocalDate, from: LocalDate, to: LocalDate, zone: ZoneId) {
    viewModelScope.launch(block = waterFlowHistoryLoadEffect(this, deviceId, zone, mutableStateOf(period), mutableStateOf(day), mutableStateOf(from), mutableStateOf(to)))
}

/** The statistics screen's filter panel and chart: the first commit's WaterFlowHistoryContent. */
@Composable
fun StatisticsFilterPanel(
    state: WaterFlowUiState,
    period: MutableState<StatsPeriod>,
    showDatePicker: MutableState<Boolean>,
    dateFormatter: DateTimeFormatter,
    selectedDate: MutableState<LocalDate>,
    rangeFormatter: DateTimeFormatter,
    rangeStart: MutableState<LocalDate>,
    showDateRangePicker: MutableState<Boolean>,
    rangeEnd: MutableState<LocalDate>,
    viewModel: DevicesViewModel,
    deviceId: String,
    zone: ZoneId,
    onRegenerationClick: (RegenMarker) -> Unit,
) = WaterFlowHistoryContent(
    state, period, showDatePicker, dateFormatter, selectedDate, rangeFormatter, rangeStart, showDateRangePicker,
    rangeEnd, viewModel, deviceId, zone, onRegenerationClick,
)

/** The statistics rows of the loaded period, one label/value line each. */
@Composable
fun StatisticsSummary(state: WaterFlowUiState) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        state.stats.filterIsInstance<StatRow>().forEach { LabeledValue(it.title, it.value) }
    }
}

/** The usage advice for the picked period (the dashboard's advice body, kind 18). */
@Composable
fun RecommendationsContent(state: WaterFlowUiState, period: MutableState<StatsPeriod>) {
    // The advice reads the points as hourly records (hour, volume).
    val hourly = state.points.filterIsInstance<WaterFlowPoint>().map { waterflow.HourlyDataDto(it.hour ?: 0, it.volumeLiters) }
    DashboardLambda(18, state.copy(points = hourly), period).invoke(currentComposer, 0)
}

/** The picked day read back in UTC, the zone of the picker's selection millis. */
fun pickedDate(millis: Long, zone: ZoneId): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()

/** "Готово" of the day picker: takes the picked day (none picked keeps the old one) and closes. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerConfirmButton(
    state: DatePickerState,
    zone: ZoneId,
    selectedDate: MutableState<LocalDate>,
    visible: MutableState<Boolean>,
) {
    TextButton(onClick = {
        state.selectedDateMillis?.let { selectedDate.value = pickedDate(it, zone) }
        visible.value = false
    }) { Text("Готово") }
}

/** "Готово" of the range picker (DeviceEventLambda kind 3). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangeConfirmButton(
    state: DateRangePickerState,
    zone: ZoneId,
    start: MutableState<LocalDate>,
    end: MutableState<LocalDate>,
    visible: MutableState<Boolean>,
) {
    TextButton(onClick = { DeviceEventLambda(3, state, zone, start, end, visible).invoke() }) { Text("Готово") }
}

/** Colour of a regeneration's salt check, as in the status legend. */
fun regenStatusColor(status: SaltCheckResult) = when (status) {
    SaltCheckResult.Ok -> colorGreen
    SaltCheckResult.LowSalt -> colorYellow
    SaltCheckResult.Failed -> colorRed
}

/** One regeneration: status dot and start, volume, limit, start source and any fail reason. */
@Composable
fun RegenerationCardContent(item: RegenMarker, onClick: (() -> Unit)?) {
    val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.size(10.dp).background(regenStatusColor(item.status), CircleShape))
            Text(item.startedAtLabel, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall)
        }
        LabeledValue("Объём", item.litersLabel)
        LabeledValue("Лимит", item.volumeLimitLabel)
        LabeledValue("Запуск", item.startSourceLabel)
        item.failReason?.let {
            Text(it, color = colorRed, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Draws the bar chart inside the given paddings: three grid lines with their values (0, half and
 * [maxV]), one bar per point scaled to maxV, the value over each bar, the point's label under it
 * when [showDate] and an orange dot over the bars whose regenData value is positive.
 */
fun DrawScope.drawBars(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    data: List<WaterFlowPoint>,
    regenData: List<Double>,
    showDate: Boolean,
    maxV: Double,
    labelPaint: Paint,
    barLabelPaint: Paint,
) {
    val chartWidth = size.width - left - right
    val chartHeight = size.height - top - bottom
    if (chartWidth <= 0f || chartHeight <= 0f) return
    val canvas = drawContext.canvas.nativeCanvas
    for (step in 0..2) {
        val value = maxV * step / 2
        val y = top + chartHeight - (chartHeight * step / 2f)
        drawLine(colorPink, Offset(left, y), Offset(left + chartWidth, y), strokeWidth = 1f)
        canvas.drawText("%.0f".format(value), 0f, y + labelPaint.textSize / 3, labelPaint)
    }
    if (data.isEmpty()) return
    val slot = chartWidth / data.size
    val barWidth = slot * 0.6f
    data.forEachIndexed { index, point ->
        val height = (point.volumeLiters.coerceAtLeast(0.0) / maxV * chartHeight).toFloat()
        val x = left + slot * index + (slot - barWidth) / 2
        val y = top + chartHeight - height
        drawRect(colorBlue, Offset(x, y), Size(barWidth, height))
        val centre = x + barWidth / 2
        if (point.volumeLiters > 0) {
            canvas.drawText("%.0f".format(point.volumeLiters), centre, y - 4f, barLabelPaint)
        }
        if (showDate) {
            canvas.drawText(point.label, centre, top + chartHeight + barLabelPaint.textSize + 6f, barLabelPaint)
        }
        if ((regenData.getOrNull(index) ?: 0.0) > 0) {
            drawCircle(regenMarkerColor, radius = barWidth.coerceAtMost(12f) / 2, center = Offset(centre, y - barLabelPaint.textSize - 10f))
        }
    }
}

private val regenMarkerColor = androidx.compose.ui.graphics.Color(0xFFFF9500)
