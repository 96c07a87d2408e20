/*
 * Shows the TDS history of one device: a period chooser and date pickers drive a view-model load,
 * and the returned chart points and statistics feed a latest-value header, a canvas line chart, a
 * statistics card and a generated recommendation. Period, chosen day, range bounds, picker
 * visibility and the guide are remembered Compose state. Any change to the period or a date
 * re-keys an effect that calls the view model again, and its uiState is read back on
 * recomposition. The guide starts as a default and is swapped once for a loaded one, which
 * recomputes band labels and advice. Value colours come from fixed ppm thresholds, and the legend
 * repeats the same colours.
 */
package app.device.ui

import android.graphics.Color as AndroidColor
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvabex.app.data.device.TdsGuideBandDto
import com.garvabex.app.data.device.TdsGuideDto
import guide.defaultTdsGuide
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import metrics.TdsStats

const val INITIAL_VALUE = 0

/**
 * Used for the average line, its dots and, at reduced alpha, the min/max whiskers in TdsChart.
 */
val lineColor = Color(0xFF007AFF)

/**
 * Colour of the three horizontal grid lines drawn by TdsChart.
 */
val gridLineColor = Color(0xFFE5E5EA)

/**
 * Secondary text colour shared by legend labels, stat labels, date-row labels and the error text.
 */
val labelColor = ColorPalette.secondaryColor

/**
 * Draws an 8 dp filled circle in the given colour, then a small label 4 dp to its right. TdsLegend
 * uses it once per colour band.
 */
@Composable
fun LegendItem(color: Color, label: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(8.dp).background(color, CircleShape))
        Text(label, color = labelColor, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Date dialog for a single LocalDate that reports the confirmed day through onConfirm. If nothing
 * is selected on confirm, it returns the date it was opened with. Dismissal only calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TdsDatePickerDialog(
    date: LocalDate,
    zone: ZoneId,
    onDismiss: () -> Unit,
    onConfirm: (LocalDate) -> Unit
) {
    // The Material 3 picker works in UTC epoch milliseconds. The date is therefore converted at
    // UTC start of day here and read back through UTC on confirm, so the calendar day survives the
    // round trip in any device zone.
    val pickerState = rememberDatePickerState(
        initialSelectedDateMillis = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val millis = pickerState.selectedDateMillis
                onConfirm(if (millis != null) Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate() else date)
            }) { Text("OK") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Отмена") }
        }
    ) {
        DatePicker(state = pickerState)
    }
}

/**
 * Card container: full width, 12 dp rounded half-transparent card background and 16 dp inner
 * padding around the caller's column content.
 */
@Composable
fun TdsCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.cardColor.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        content()
    }
}

/**
 * Screen entry point. The order matters: the guide and data are requested by effects, advice is
 * derived from state, the layout is drawn, and at most the dialogs whose flags are set are
 * composed on top.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TdsHistoryScreen(deviceId: String, navigator: DeviceNavigator) {
    val context = LocalContext.current
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so uiState
    // survives recomposition. The factory is only used the first time.
    val viewModel = viewModel<TdsHistoryViewModel>(factory = TdsHistoryViewModel.factory(context))
    val state = viewModel.uiState
    // A fixed zone, not the device zone, decides what "today" is and is passed to every load.
    val zone = ZoneId.of("Europe/Moscow")
    var period by remember { mutableStateOf(TdsPeriod.Week) }
    var selectedDay by remember { mutableStateOf(LocalDate.now(zone)) }
    // The range starts seven days before today and ends today.
    var rangeStart by remember { mutableStateOf(LocalDate.now(zone).minusDays(7L)) }
    var rangeEnd by remember { mutableStateOf(LocalDate.now(zone)) }
    var showDayPicker by remember { mutableStateOf(false) }
    var showStartPicker by remember { mutableStateOf(false) }
    var showEndPicker by remember { mutableStateOf(false) }
    // Holds the default guide until the effect below replaces it.
    var guide by remember { mutableStateOf(defaultTdsGuide()) }
    val formatter = remember { DateTimeFormatter.ofPattern("dd.MM.yyyy") }

    // Keyed on Unit, so the guide is loaded once while the screen stays in composition.
    LaunchedEffect(Unit) {
        guide = loadTdsGuide(context)
    }
    // Keyed on every input of load. When any of them changes, Compose cancels the running effect
    // and calls load again with the new values.
    LaunchedEffect(deviceId, period, selectedDay, rangeStart, rangeEnd) {
        viewModel.load(deviceId, period, selectedDay, rangeStart, rangeEnd, zone)
    }

    val stats = state.stats
    // Recomputed only when stats, points or guide change. It yields a title, a body and an
    // optional hint for the recommendations card.
    val advice = remember(stats, state.points, guide) {
        val currentGuide = guide
        if (stats != null && stats.count > 0) {
            // The latest value falls back to the average when no last reading exists. It may still
            // be null, and findBand receives it as is.
            val latest = stats.last ?: stats.average
            val band: TdsGuideBandDto? = currentGuide.findBand(latest)
            // Each bound falls back to latest and then to 0.0. With every stat null, low, high,
            // first and last are all 0.0, so the trend is steady, there is no spread text and the
            // low-reading note is added.
            val low = stats.min ?: latest ?: 0.0
            val high = stats.max ?: latest ?: 0.0
            val first = stats.first ?: latest ?: 0.0
            val last = latest ?: first
            val delta = last - first
            // A ±40 ppm change counts as a trend. For example, first 120 and last 190 give delta
            // 70, so the rising text ends with 70. A delta of -55 takes the last branch with 55. A
            // delta of 25 is treated as steady.
            val trend = if (delta >= 40.0) {
                "\u041a \u043a\u043e\u043d\u0446\u0443 \u043f\u0435\u0440\u0438\u043e\u0434\u0430 TDS \u0432\u044b\u0440\u043e\u0441 \u043f\u0440\u0438\u043c\u0435\u0440\u043d\u043e \u043d\u0430 " +
                    delta.roundToInt() + " ppm."
            } else if (!(delta <= -40.0)) {
                "\u0417\u0430 \u043f\u0435\u0440\u0438\u043e\u0434 \u0443\u0440\u043e\u0432\u0435\u043d\u044c \u0434\u0435\u0440\u0436\u0430\u043b\u0441\u044f \u0440\u043e\u0432\u043d\u043e, \u0431\u0435\u0437 \u0441\u0438\u043b\u044c\u043d\u043e\u0433\u043e \u0441\u0434\u0432\u0438\u0433\u0430."
            } else {
                "\u041a \u043a\u043e\u043d\u0446\u0443 \u043f\u0435\u0440\u0438\u043e\u0434\u0430 TDS \u0441\u043d\u0438\u0437\u0438\u043b\u0441\u044f \u043f\u0440\u0438\u043c\u0435\u0440\u043d\u043e \u043d\u0430 " +
                    (-delta).roundToInt() + " ppm."
            }
            // Spread text appears when high minus low is at least 120. For example, low 80 and
            // high 230 differ by 150, and the text quotes 80 and 230.
            val spread = if (high - low >= 120.0) {
                " \u0420\u0430\u0437\u0431\u0440\u043e\u0441 \u0431\u043e\u043b\u044c\u0448\u043e\u0439: \u043e\u0442 " + low.roundToInt() +
                    " \u0434\u043e " + high.roundToInt() +
                    " ppm. \u0422\u0430\u043a\u0438\u0435 \u043f\u0438\u043a\u0438 \u0431\u044b\u0432\u0430\u044e\u0442, \u0435\u0441\u043b\u0438 \u043f\u043e\u0441\u043b\u0435 \u0440\u0435\u0433\u0435\u043d\u0435\u0440\u0430\u0446\u0438\u0438 \u0432 \u043b\u0438\u043d\u0438\u044e \u043f\u043e\u043f\u0430\u043b \u0440\u0430\u0441\u0441\u043e\u043b, \u0449\u0443\u043f \u0441\u0442\u043e\u044f\u043b \u0432 \u0437\u0430\u0441\u0442\u043e\u0439\u043d\u043e\u043c \u043e\u0442\u0432\u043e\u0434\u0435 \u0438\u043b\u0438 \u0441\u0438\u043b\u044c\u043d\u043e \u043c\u0435\u043d\u044f\u043b\u0430\u0441\u044c \u0442\u0435\u043c\u043f\u0435\u0440\u0430\u0442\u0443\u0440\u0430 \u0432\u043e\u0434\u044b."
            } else {
                ""
            }
            // Added only when the latest value is below 40 ppm, the same threshold where tdsColor
            // switches to grey.
            val lowNote = if (last < 40.0) {
                " \u041f\u043e\u043a\u0430\u0437\u0430\u043d\u0438\u0435 \u043d\u0438\u0436\u0435 \u043f\u0440\u0438\u043c\u0435\u0440\u043d\u043e 40 ppm \u044d\u0442\u043e\u0442 \u043c\u043e\u0434\u0443\u043b\u044c \u0447\u0430\u0441\u0442\u043e \u043d\u0435 \u043e\u0442\u043b\u0438\u0447\u0430\u0435\u0442 \u043e\u0442 \u0432\u043e\u0437\u0434\u0443\u0445\u0430 \u2014 \u0441\u0432\u0435\u0440\u044c\u0442\u0435 \u0441\u0442\u0430\u043a\u0430\u043d \u043e\u0442\u0434\u0435\u043b\u044c\u043d\u044b\u043c TDS-\u043c\u0435\u0442\u0440\u043e\u043c."
            } else {
                ""
            }
            // A blank band summary is dropped, so the body then starts with the trend text.
            val description = band?.summary?.takeIf { !it.isBlank() }
            val title = band?.label ?: "TDS"
            // The body is the band summary, if any, followed by one string made of trend, spread
            // and low note. The spread and low-note strings bring their own leading space.
            val body = listOfNotNull(description, trend + spread + lowNote).joinToString(" ")
            TdsAdvice(title, body, band?.steps ?: "")
        } else {
            // Used when stats are null or the count is zero. The title, body and hint are fixed
            // texts that do not depend on the guide.
            TdsAdvice(
                "\u041d\u0435\u0442 \u0437\u0430\u043c\u0435\u0440\u043e\u0432",
                "\u0417\u0430 \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u044b\u0439 \u043f\u0435\u0440\u0438\u043e\u0434 \u0434\u0430\u0442\u0447\u0438\u043a \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u0437\u0430\u043f\u0438\u0441\u0430\u043b. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435, \u0447\u0442\u043e \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u0432 \u0441\u0435\u0442\u0438, \u0430 \u043c\u0435\u0442\u0430\u043b\u043b\u0438\u0447\u0435\u0441\u043a\u0438\u0439 \u0448\u0442\u044b\u0440\u0451\u043a \u0441\u0442\u043e\u0438\u0442 \u0432 \u043f\u043e\u0442\u043e\u043a\u0435 \u0432\u043e\u0434\u044b, \u0430 \u043d\u0435 \u0432 \u0441\u0443\u0445\u043e\u043c \u0448\u0442\u0443\u0446\u0435\u0440\u0435.",
                "\u0415\u0441\u043b\u0438 \u043d\u0430 \u043a\u0430\u0440\u0442\u043e\u0447\u043a\u0435 \u0447\u0438\u0441\u043b\u043e \u0443\u0436\u0435 \u0435\u0441\u0442\u044c, \u0430 \u0433\u0440\u0430\u0444\u0438\u043a \u043f\u0443\u0441\u0442\u043e\u0439, \u0438\u0441\u0442\u043e\u0440\u0438\u044f \u0435\u0449\u0451 \u043a\u043e\u043f\u0438\u0442\u0441\u044f. \u0422\u043e\u0447\u043a\u0430 \u043f\u0438\u0448\u0435\u0442\u0441\u044f \u043f\u0440\u0438\u043c\u0435\u0440\u043d\u043e \u0440\u0430\u0437 \u0432 \u043f\u044f\u0442\u044c \u043c\u0438\u043d\u0443\u0442 \u0438\u043b\u0438 \u043a\u043e\u0433\u0434\u0430 ppm \u0437\u0430\u043c\u0435\u0442\u043d\u043e \u043c\u0435\u043d\u044f\u0435\u0442\u0441\u044f."
            )
        }
    }

    Column(Modifier.fillMaxSize().background(ColorPalette.background)) {
        Surface(color = ColorPalette.surface, shadowElevation = 0.dp) {
            HistoryTopBar(navigator)
        }
        // weight(1f) gives the scrolling column the height left below the top bar. verticalScroll
        // needs that bounded height to scroll.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Surface(color = ColorPalette.surface, shadowElevation = 0.dp) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    TdsLatestSummary(state.stats, guide, Modifier)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // One chip per TdsPeriod entry, labelled with the enum name. Tapping a
                        // chip changes period, which re-keys the load effect.
                        TdsPeriod.entries.forEach { option ->
                            FilterChip(
                                selected = period == option,
                                onClick = { period = option },
                                label = { Text(option.name) }
                            )
                        }
                    }
                    // Week shows the start and end range selectors. Every other period shows a
                    // single day selector.
                    if (period == TdsPeriod.Week) {
                        DateSelectorRow("С", rangeStart.format(formatter)) { showStartPicker = true }
                        DateSelectorRow("по", rangeEnd.format(formatter)) { showEndPicker = true }
                    } else {
                        DateSelectorRow("День", selectedDay.format(formatter)) { showDayPicker = true }
                    }
                    // An error hides the chart. Retry calls load directly because no effect key
                    // changed, so the keyed effect would not run again.
                    val error = state.error
                    if (error != null) {
                        Text(error, color = labelColor)
                        TextButton(onClick = {
                            viewModel.load(deviceId, period, selectedDay, rangeStart, rangeEnd, zone)
                        }) { Text("Повторить") }
                    } else if (state.points.isNotEmpty()) {
                        // The chart is drawn only for a non-empty list, which TdsChart requires.
                        TdsChart(state.points, Modifier.fillMaxWidth().height(230.dp))
                        TdsLegend(Modifier)
                    }
                }
            }
            // The statistics card is hidden when stats are null or count is zero.
            if ((stats?.count ?: 0) > 0) {
                Text(
                    "\u0421\u0442\u0430\u0442\u0438\u0441\u0442\u0438\u043a\u0430",
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.titleMedium
                )
                TdsCard(Modifier.padding(horizontal = 16.dp)) {
                    val current = state.stats
                    TdsStatRow("Среднее", formatPpm(current?.average))
                    TdsStatRow("Минимум", formatPpm(current?.min))
                    TdsStatRow("Максимум", formatPpm(current?.max))
                    TdsStatRow("Замеров", (current?.count ?: 0).toString())
                }
            }
            // Recommendations are shown whenever loading has finished without an error, including
            // the no-data advice.
            if (state.error == null && !state.isLoading) {
                Text(
                    "\u0420\u0435\u043a\u043e\u043c\u0435\u043d\u0434\u0430\u0446\u0438\u0438",
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.titleMedium
                )
                TdsCard(Modifier.padding(horizontal = 16.dp).padding(bottom = 32.dp)) {
                    Text(advice.title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                    Text(advice.body, style = MaterialTheme.typography.bodyMedium)
                    // The hint line is omitted when the band has no steps or they are blank.
                    if (advice.hint.isNotBlank()) {
                        Text(advice.hint, color = labelColor, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }

    // Inline day dialog with the same UTC conversion as TdsDatePickerDialog. Confirming without a
    // selection leaves selectedDay unchanged but still closes the dialog.
    if (showDayPicker) {
        val dayPickerState = rememberDatePickerState(
            initialSelectedDateMillis = selectedDay.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        )
        DatePickerDialog(
            onDismissRequest = { showDayPicker = false },
            confirmButton = {
                TextButton(onClick = {
                    dayPickerState.selectedDateMillis?.let {
                        selectedDay = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                    }
                    showDayPicker = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showDayPicker = false }) { Text("Отмена") }
            }
        ) {
            DatePicker(state = dayPickerState)
        }
    }
    // Keeps start no later than end. Picking a start of the 10th while the end is the 8th also
    // moves the end to the 10th.
    if (showStartPicker) {
        TdsDatePickerDialog(
            date = rangeStart,
            zone = zone,
            onDismiss = { showStartPicker = false },
            onConfirm = { picked ->
                rangeStart = picked
                if (rangeEnd.isBefore(picked)) rangeEnd = picked
                showStartPicker = false
            }
        )
    }
    // Mirror rule: picking an end earlier than the start pulls the start back to the same day.
    if (showEndPicker) {
        TdsDatePickerDialog(
            date = rangeEnd,
            zone = zone,
            onDismiss = { showEndPicker = false },
            onConfirm = { picked ->
                rangeEnd = picked
                if (rangeStart.isAfter(picked)) rangeStart = picked
                showEndPicker = false
            }
        )
    }
}

/**
 * The label gets a fixed 28 dp width, so the date buttons of stacked rows start at the same x
 * position.
 */
@Composable
fun DateSelectorRow(label: String, value: String, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            modifier = Modifier.width(28.dp),
            color = labelColor,
            style = MaterialTheme.typography.bodyMedium
        )
        TextButton(onClick = onClick) { Text(value) }
    }
}

/**
 * Header row. Unlike the advice, it uses stats.last only, with no fallback to the average. A null
 * value shows a dash and takes the grey null colour from tdsColor. The band label is looked up for
 * that same value.
 */
@Composable
fun TdsLatestSummary(stats: TdsStats?, guide: TdsGuideDto, modifier: Modifier) {
    val latest = stats?.last
    val band: TdsGuideBandDto? = guide.findBand(latest)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                "\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u0435\u0435",
                color = labelColor,
                style = MaterialTheme.typography.bodySmall
            )
            val latestText = if (latest != null) "${latest.roundToInt()} ppm" else "\u2014"
            Text(
                latestText,
                color = tdsColor(latest),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.headlineMedium
            )
        }
        // Right column: the band label, or a fixed title when no band matches, plus the rounded
        // average only when one exists.
        Column(horizontalAlignment = Alignment.End) {
            Text(
                band?.label ?: "\u0420\u0430\u0441\u0442\u0432\u043e\u0440\u0451\u043d\u043d\u044b\u0435 \u0432\u0435\u0449\u0435\u0441\u0442\u0432\u0430",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium
            )
            val average = stats?.average
            if (average != null) {
                Text(
                    "\u0441\u0440\u0435\u0434\u043d\u0435\u0435 ${average.roundToInt()} ppm",
                    color = labelColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Horizontally scrollable row of five dots. Their colours are the same values tdsColor returns for
 * its five ppm bands, in ascending order, and the first is labelled with its 40 threshold.
 */
@Composable
fun TdsLegend(modifier: Modifier) {
    val scrollState = rememberScrollState()
    Row(
        modifier = modifier.fillMaxWidth().horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LegendItem(Color(0xFF8E8E93), "<40")
        LegendItem(Color(0xFF2E7D32), "\u0445\u043e\u0440\u043e\u0448\u043e")
        LegendItem(Color(0xFFF9A825), "\u043d\u043e\u0440\u043c\u0430")
        LegendItem(Color(0xFFFF9800), "\u0432\u044b\u0448\u0435")
        LegendItem(Color(0xFFE53935), "\u0432\u044b\u0441\u043e\u043a\u043e")
    }
}

/**
 * Plots one average per point joined by a line, with optional min/max whiskers, three labelled
 * grid lines and thinned x labels. The points list must not be empty, because minOf and maxOf
 * throw on an empty list.
 */
@Composable
fun TdsChart(
    points: List<TdsChartPoint>,
    modifier: Modifier
) {
    val density = LocalDensity.current
    val minPpm = points.minOf { min(it.min, it.avg) }
    val maxPpm = points.maxOf { max(it.max, it.avg) }
    // The vertical domain pads the data by 18% of its range, at least 12 ppm, and never goes below
    // zero. For min 100 and max 200, padding is 18, minDomain is 82 and span is 136, giving grid
    // lines at 82, 150 and 218. For min and max both 5, padding is 12, minDomain is 0 and span is
    // 17.
    val padding = ((maxPpm - minPpm) * 0.18).coerceAtLeast(12.0)
    val minDomain = (minPpm - padding).coerceAtLeast(0.0)
    // Forcing span to at least 1 keeps y() from dividing by zero.
    val span = (maxPpm + padding - minDomain).coerceAtLeast(1.0)
    // Min/max whiskers are only drawn when at least one point has a real spread
    val hasRange = points.any { it.max - it.min > 2.0 }
    // Insets reserve room for the value labels on the left and the x labels below the plot area.
    val leftInset = with(density) { 44.dp.toPx() }
    val topInset = with(density) { 12.dp.toPx() }
    val rightInset = with(density) { 16.dp.toPx() }
    val bottomInset = with(density) { 28.dp.toPx() }
    val textSize = with(density) { 10.sp.toPx() }
    // labelPaint keeps the default left alignment for y values drawn from x=0. centerLabelPaint
    // centres each x label on its point.
    val labelPaint = Paint().apply {
        color = AndroidColor.parseColor("#8E8E93")
        this.textSize = textSize
        isAntiAlias = true
    }
    val centerLabelPaint = Paint().apply {
        color = AndroidColor.parseColor("#8E8E93")
        this.textSize = textSize
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }
    // The same radius also serves as the whisker stroke width.
    val pointRadius = with(density) { 2.5.dp.toPx() }
    Canvas(modifier = modifier) {
        val left = leftInset
        val right = size.width - rightInset
        val top = topInset
        val bottom = size.height - bottomInset
        val chartW = right - left
        val chartH = bottom - top
        // Maps minDomain to the bottom edge and minDomain+span to the top. With the 82/136 domain
        // above, the value 150 lands exactly halfway down the plot height.
        fun y(value: Double): Float =
            (bottom - ((value - minDomain) / span * chartH)).toFloat()
        // Spreads points evenly from left to right. With one point the divisor is forced to 1, so
        // that point sits at the left edge instead of dividing by zero.
        fun x(index: Int): Float = left + (chartW * index / (points.size - 1).coerceAtLeast(1))
        // Grid lines at the bottom, middle and top of the domain, each labelled with its rounded
        // value.
        listOf(minDomain, minDomain + span / 2.0, minDomain + span).forEach { value ->
            val yy = y(value)
            drawLine(
                color = gridLineColor,
                start = Offset(left, yy),
                end = Offset(right, yy),
                strokeWidth = 1.dp.toPx()
            )
            // The baseline is moved down by a third of the text size so the number sits roughly
            // centred on its grid line.
            drawContext.canvas.nativeCanvas.drawText(value.roundToInt().toString(), 0f, yy + textSize / 3f, labelPaint)
        }
        if (hasRange) {
            points.forEachIndexed { i, point ->
                val px = x(i)
                drawLine(
                    color = lineColor.copy(alpha = 0.3f),
                    start = Offset(px, y(point.min)),
                    end = Offset(px, y(point.max)),
                    strokeWidth = pointRadius
                )
            }
        }
        // Starts the path at the first average and then joins each following average in index
        // order.
        val path = Path()
        points.forEachIndexed { i, point ->
            if (i == 0) path.moveTo(x(i), y(point.avg)) else path.lineTo(x(i), y(point.avg))
        }
        drawPath(
            path = path,
            color = lineColor,
            style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round)
        )
        // Dots are drawn after the line so they sit on top of it.
        points.forEachIndexed { i, point ->
            drawCircle(color = lineColor, radius = pointRadius, center = Offset(x(i), y(point.avg)))
        }
        // Aims for about six x labels. 24 points give step 4, labelling 0, 4, 8, 12, 16, 20 and
        // the last index 23. Counts up to 8 give step 1, because 2/6 rounds to 0 and is then
        // forced to 1.
        val step = (points.size / 6f).roundToInt().coerceAtLeast(1)
        points.forEachIndexed { i, point ->
            if (i % step == 0 || i == points.lastIndex) {
                // Places labels in the bottom inset, about halfway down it and shifted by half the
                // text height.
                val labelY = bottom + bottomInset / 2f + textSize / 2f
                drawContext.canvas.nativeCanvas.drawText(point.label, x(i), labelY, centerLabelPaint)
            }
        }
    }
}

/**
 * Full-width row with the label on the left in secondary colour and the semibold value on the
 * right.
 */
@Composable
fun TdsStatRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(label, color = labelColor, style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
    }
}

/**
 * Rounds half up through roundToInt, so 152.5 shows as 153 ppm. A null value shows a dash.
 */
fun formatPpm(value: Double?): String {
    if (value == null) {
        return "\u2014"
    }
    return "${value.roundToInt()} ppm"
}

/**
 * Ascending ppm bands with exclusive upper bounds: 39.9 is grey, 40 and 149.9 are green, 150 is
 * amber, 300 and 499.9 are orange, and 500 or more is red. Null returns the platform grey.
 */
fun tdsColor(value: Double?): Color {
    if (value == null) {
        return Color.Gray
    }
    if (value < 40.0) {
        return Color(0xFF8E8E93)
    }
    if (value < 150.0) {
        return Color(0xFF2E7D32)
    }
    if (value < 300.0) {
        return Color(0xFFF9A825)
    }
    if (value < 500.0) {
        return Color(0xFFFF9800)
    }
    return Color(0xFFE53935)
}
