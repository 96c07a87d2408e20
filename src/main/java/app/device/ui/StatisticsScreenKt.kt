/*
 * Builds the device statistics screen in Jetpack Compose. StatisticsContent keeps the period and
 * date filters as remembered state and reloads data through the view model whenever a filter
 * changes. It shows a spinner during the first load, then a fixed top bar above a scrolling column
 * with the filter panel, summary and recommendations. Date and range picker dialogs appear on
 * demand. The smaller composables supply a shared card frame, a status legend, label rows and a
 * horizontally scrollable bar chart, all drawn with the top-level colours.
 */
package app.device.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Shared colours for the composables below; colorSurface reuses the palette's secondary text
 * colour and is the muted colour for labels and captions in this file.
 */
val colorBlue = Color(0xFF007AFF)
val colorPink = Color(0xFFE5E5EA)
val colorSurface = ColorPalette.secondaryTextColor
val colorGreen = Color(0xFF34C759)
val colorYellow = Color(0xFFFFCC00)
val colorRed = Color(0xFFFF3B30)

const val DEFAULT_INDEX = 0

/**
 * Caller modifiers come first, so outer padding such as horizontal 16dp stays outside the card.
 * The tinted rounded background is applied before the 16dp inner padding, so the tint fills the
 * whole card and only the content is inset.
 */
@Composable
fun ChartCard(
    modifier: Modifier,
    content: @Composable () -> Unit,
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .background(
            ColorPalette.surfaceColor.copy(alpha = 0.5f),
            RoundedCornerShape(12.dp)
        )
        .padding(16.dp),
) { content() }

/**
 * Draws an 8dp filled circle in the given colour, 5dp before a small muted caption, centred
 * vertically.
 */
@Composable
fun ColoredLabel(color: Color, text: String) = Row(
    horizontalArrangement = Arrangement.spacedBy(5.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Box(
        Modifier
            .width(8.dp)
            .height(8.dp)
            .background(color, CircleShape)
    )
    Text(text, color = colorSurface, style = MaterialTheme.typography.labelSmall)
}

/**
 * Screen body for one device. The five remembered filter values drive data loading, and the filter
 * panel and picker dialogs write back into them. Because the loading branch returns early, nothing
 * else, including the dialogs, is composed until the first data or error arrives.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatisticsContent(
    deviceId: String,
    title: String,
    topBar: TopBarState,
    onRegenerationClick: (RegenMarker) -> Unit,
) {
    val context = LocalContext.current.applicationContext
    // The application context, not the activity, is passed to the factory that creates the shared
    // DevicesViewModel.
    val viewModel: DevicesViewModel = viewModel(factory = ViewModelFactory(0, context))
    // Read on every recomposition; the loading, error, points and stats fields below decide which
    // layout is shown.
    val state = viewModel.state

    // --- Таймзона и периоды ---
    val moscow = ZoneId.of("Europe/Moscow")

    // Plain remember keeps these values across recompositions but not across configuration
    // changes. By default the range runs from seven days before today to today in the chosen zone,
    // so a today of day 10 gives start day 3.
    val period = remember { mutableStateOf(StatsPeriod.Week) }
    val selectedDate = remember { mutableStateOf(LocalDate.now(moscow)) }
    val start = remember { mutableStateOf(LocalDate.now(moscow).minusDays(7L)) }
    val endDate = remember { mutableStateOf(LocalDate.now(moscow)) }

    // --- Диалог выбора ---
    val showDatePicker = remember { mutableStateOf(false) }
    val showDateRangePicker = remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()

    // формат дат для UI
    val dateFormatter = remember { DateTimeFormatter.ofPattern("dd.MM.yyyy") }
    val rangeFormatter = remember { DateTimeFormatter.ofPattern("dd.MM.yyyy") }

    // --- загрузка данных при изменении фильтра ---
    LaunchedEffect(deviceId, period.value, selectedDate.value, start.value, endDate.value) {
        viewModel.loadRange(deviceId, period.value, selectedDate.value, start.value, endDate.value, moscow)
    }

    // Пока идёт первая загрузка, показываем только индикатор
    if (state.isLoading && state.points.isEmpty() && state.error == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.backgroundColor)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(color = colorBlue)
            }
        }
        return
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Surface(
                color = ColorPalette.panelColor,
                shadowElevation = 0.dp
            ) {
                StatisticsTopBar(topBar)
            }

            // weight(1f) gives the scrolling column the height left under the top bar;
            // verticalScroll needs this bounded height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .background(ColorPalette.backgroundColor)
            ) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.panelColor,
                    shadowElevation = 0.dp
                ) {
                    // The panel receives the MutableState holders themselves, so its writes to
                    // period, dates or dialog flags go straight into the effect keys and dialog
                    // conditions above.
                    StatisticsFilterPanel(
                        state = state,
                        period = period,
                        showDatePicker = showDatePicker,
                        dateFormatter = dateFormatter,
                        selectedDate = selectedDate,
                        rangeFormatter = rangeFormatter,
                        rangeStart = start,
                        showDateRangePicker = showDateRangePicker,
                        rangeEnd = endDate,
                        viewModel = viewModel,
                        deviceId = deviceId,
                        zone = moscow,
                        onRegenerationClick = onRegenerationClick
                    )
                }

                // ---------- Статистика ----------
                if (state.stats.isNotEmpty()) {
                    // The title and summary card appear only when the state has stats; the
                    // recommendations block below is always shown.
                    Text(
                        "Статистика",
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )
                    ChartCard(modifier = Modifier.padding(horizontal = 16.dp)) {
                        StatisticsSummary(state)
                    }
                }

                // ---------- Рекомендации ----------
                Text(
                    "Рекомендации",
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium
                )
                // The first padding insets the card 16dp from the sides, and the second adds 32dp
                // of space under the last card in the scroll.
                ChartCard(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 32.dp)
                ) {
                    RecommendationsContent(state, period)
                }
            }
        }
    }

    // Seeds the picker with the selected day's midnight in UTC, the zone the picker uses for its
    // millis. Saving the choice and closing the dialog are left to the confirm button, which
    // receives the picker state, zone, target date and the flag.
    if (showDatePicker.value) {
        // This state is created only while the dialog is shown, so each opening starts fresh from
        // the current selectedDate.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = selectedDate.value.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        )
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = { DatePickerConfirmButton(datePickerState, moscow, selectedDate, showDatePicker) },
            dismissButton = { DialogDismissButton(showDatePicker) }
        ) {
            DatePicker(state = datePickerState)
        }
    }

    if (showDateRangePicker.value) {
        // Both bounds are converted at start of day in UTC, the zone the picker uses for its
        // millis, so the selected days match.
        val startMs = start.value.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val endMs = endDate.value.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        // Like the single date picker, this state exists only while the flag is true and is
        // reseeded from start and endDate on each opening.
        val rangePickerState = rememberDateRangePickerState(
            initialSelectedStartDateMillis = startMs,
            initialSelectedEndDateMillis = endMs
        )
        // An AlertDialog with the range picker in its text slot. The confirm button gets the zone
        // and both bound holders, and dismissing only clears the flag.
        AlertDialog(
            onDismissRequest = { showDateRangePicker.value = false },
            confirmButton = {
                DateRangeConfirmButton(rangePickerState, moscow, start, endDate, showDateRangePicker)
            },
            dismissButton = { DialogDismissButton(showDateRangePicker) },
            text = { DateRangePicker(state = rangePickerState) }
        )
    }
}

/**
 * Wraps the regeneration card content in the shared ChartCard frame and passes the nullable click
 * handler through unchanged.
 */
@Composable
fun RecommendationItem(item: RegenMarker, onClick: (() -> Unit)?, modifier: Modifier = Modifier)
 {
    ChartCard(modifier) {
        RegenerationCardContent(item, onClick)
    }
}


/**
 * Legend mapping green to normal, yellow to low salt and red to failure, spaced 14dp apart.
 */
@Composable
fun StatusLegend(modifier: Modifier) = Row(
    modifier
    ,
    horizontalArrangement = Arrangement.spacedBy(14.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    ColoredLabel(colorGreen, "Норма")
    ColoredLabel(colorYellow, "Мало соли")
    ColoredLabel(colorRed, "Сбой")
}

/**
 * The 28dp title column lines up the value buttons when several rows are stacked; longer titles
 * must fit that width.
 */
@Composable
fun TitledRow(title: String, value: String, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            title,
            modifier = Modifier.width(28.dp),
            color = colorSurface,
            style = MaterialTheme.typography.bodyMedium
        )
        TextButton(onClick = onClick) {
            Text(value)
        }
    }
}

/**
 * Shows one bar per data point. With showDate, the canvas gets a fixed width and scrolls sideways;
 * without it, the canvas fills the width. All drawing is left to drawBars.
 */
@Composable
fun BarChart(
    data: List<WaterFlowPoint>,
    regenData: List<Double>,
    showDate: Boolean,
    modifier: Modifier
) {
    val density = LocalDensity.current
    val values = data.map { it.volumeLiters }

    // Keeps the scale maximum positive: empty data gives 1.0, and an all-zero or negative maximum
    // gives 1e-6.
    val maxV = (values.maxOrNull() ?: 1.0).let {
        if (it < 1e-6) 1e-6 else it
    }

    // отступы области графика в пикселях
    val chartPaddingLeft = with(density) { 44.dp.toPx() }
    val chartPaddingTop = with(density) { 8.dp.toPx() }
    val chartPaddingRight = with(density) { 28.dp.toPx() }
    val chartPaddingBottom = with(density) { 28.dp.toPx() }

    // Both paints share one grey and a 10sp size; barLabelPaint also centres each string on its x
    // coordinate.
    val labelPaint = android.graphics.Paint().apply {
        color = android.graphics.Color.parseColor("#8E8E93")
        textSize = with(density) { 10.sp.toPx() }
        isAntiAlias = true
    }
    val barLabelPaint = android.graphics.Paint().apply {
        color = android.graphics.Color.parseColor("#8E8E93")
        textSize = with(density) { 10.sp.toPx() }
        isAntiAlias = true
        textAlign = android.graphics.Paint.Align.CENTER
    }

    val scrollState = rememberScrollState()

    val barWidthDp = 40
    // Each bar gets 40dp, with a 320dp minimum. For example, 5 points give 200dp, raised to 320dp,
    // while 12 points give 480dp and scroll if the screen is narrower.
    val chartWidth = if (showDate) {
        (data.size * barWidthDp).coerceAtLeast(320)
    } else null

    // The outer box gets the minimum width and horizontal scrolling only when a fixed chart width
    // exists.
    val widthModifier = modifier.then(
        if (chartWidth != null) Modifier.widthIn(min = chartWidth.dp).horizontalScroll(scrollState) else Modifier
    )

    Box(widthModifier) {
        Canvas(
            modifier = (if (chartWidth != null) Modifier.width(chartWidth.dp) else Modifier.fillMaxWidth())
                .height(300.dp)
        ) {
            drawBars(
                chartPaddingLeft,
                chartPaddingTop,
                chartPaddingRight,
                chartPaddingBottom,
                data,
                regenData,
                showDate,
                maxV,
                labelPaint,
                barLabelPaint
            )
        }
    }
}

/**
 * Title, legend, then either an empty-period message or one card per marker, spaced 10dp apart.
 */
@Composable
fun RegenerationsSection(list: List<RegenMarker>, onClickCard: ((RegenMarker) -> Unit)?, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            "Регенерации",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        StatusLegend(modifier = Modifier.fillMaxWidth())
        if (list.isEmpty()) {
            Text(
                "За выбранный период регенераций нет",
                color = colorSurface,
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            list.forEach { n ->
                val onClick = if (onClickCard == null) null else remember(onClickCard, n) { { onClickCard(n) } }
                RecommendationItem(n, onClick)
            }
        }
    }
}

/**
 * Splits one full-width row into a muted label at the start and a semibold value pushed to the
 * end.
 */
@Composable
fun LabeledValue(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = colorSurface, style = MaterialTheme.typography.bodyMedium)
        Text(
            value,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}
