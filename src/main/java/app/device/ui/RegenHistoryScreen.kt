/*
 * Renders the regeneration history screen. HistoryScreen holds the chosen period and asks the view
 * model to load history whenever the device name or the period changes. It then hands the
 * resulting RegenHistoryUiState to RegenContent. RegenContent shows a spinner, or an error with a
 * retry that repeats the same load, or else stacks the latest-run summary, the duration chart, the
 * statistics, the tips and the record list, separated by SectionDivider bands. RegenChart,
 * RegenItem and StatusBadge classify each record the same way: no finishedAt means in progress,
 * otherwise completed decides between finished and interrupted. All dates on the screen are
 * formatted in MoscowZone.
 */
package app.device.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.device.hidesResinState
import app.ui.theme.ShadowColor
import com.garvabex.app.data.device.DeviceDto
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.max

// Цвет разделителей между секциями
val DividerColor = Color(0xFFE5E5EA)

// Фон переключателя периода
val PeriodSelectorBackground = Color(0xFFE5E5EA)

/**
 * Every date on this screen is formatted in this zone, so chart labels and the last-update time
 * come out the same whatever zone the device uses.
 */
val MoscowZone: ZoneId = ZoneId.of("Europe/Moscow")

// График длительности регенераций: шкала минут слева, столбцы и подписи дат снизу.
// highlightIndex — средняя длительность в минутах, рисуется пунктирной линией.
@Composable
fun RegenChart(items: List<RegenRecord>, highlightIndex: Int, modifier: Modifier = Modifier) {
    // Each duration is clipped to 90 before the maximum is taken, so cappedMax is at most 90, and
    // null for an empty list. For example, durations 30, 120 and 45 give cappedMax 90.
    val cappedMax = items.maxOfOrNull { it.durationMinutes.coerceAtMost(90) }
    // Because cappedMax never exceeds 90 and the outer max includes 90, maxMinutes always works
    // out to 90, whatever the input. Runs longer than 90 minutes therefore draw at full height.
    val maxMinutes = max(90, max(cappedMax ?: 90, 1))
    val inProgressColor = Color(0xFF007AFF).copy(alpha = 0.8f)
    val completedColor = Color(0xFF34C759).copy(alpha = 0.8f)
    val interruptedColor = Color(0xFFFF9500).copy(alpha = 0.8f)
    // Sorting is on the startedAt string, so bars and date labels follow its text order, which is
    // oldest first when all strings share one ISO-8601 layout. The caller's list keeps its own
    // order.
    val sorted = items.sortedBy { it.startedAt }
    val chartHeight = 112.dp
    val axisWidth = 40.dp
    val labelsHeight = 24.dp
    val gridColor = Color(0xFFE5E5EA)
    val labelColor = MaterialTheme.colorScheme.onSurfaceVariant

    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
            // Шкала минут
            Column(
                modifier = Modifier.width(axisWidth).height(chartHeight).padding(end = 4.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                // With maxMinutes at 90, integer division gives labels 90, 60, 30 and 0 from top
                // to bottom. SpaceBetween in a column of the same chartHeight as the canvas
                // spreads them to sit near the four grid lines.
                listOf(maxMinutes, maxMinutes * 2 / 3, maxMinutes / 3, 0).forEach { min ->
                    Text(
                        text = if (min == 0) "0" else "$min мин",
                        color = labelColor,
                        overflow = TextOverflow.Clip,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp)
                    )
                }
            }
            // The weighted box takes the width left after the axis column. The date row below
            // repeats the same axisWidth spacer and weight, so each label lines up with its bar
            // slot.
            Box(modifier = Modifier.weight(1f).height(chartHeight)) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // Four lines at 0, h/3, 2h/3 and h mark the 90, 60, 30 and 0 minute levels
                    // that the axis labels name.
                    val gridStep = size.height / 3f
                    for (line in 0..3) {
                        val y = gridStep * line
                        drawLine(gridColor, Offset(0f, y), Offset(size.width, y), strokeWidth = 1.dp.toPx())
                    }
                    // With no records only the grid and, if positive, the average line are drawn;
                    // the check also keeps sorted.size from being used as a zero divisor for the
                    // slot width.
                    if (sorted.isNotEmpty()) {
                        // Each record gets an equal slot, and its bar fills 60% of it, centred by
                        // half the leftover. For a 300 px canvas and 5 records, slotWidth is 60
                        // and barWidth is 36, so bar 2 starts at 2*60 + 12 = 132.
                        val slotWidth = size.width / sorted.size
                        val barWidth = slotWidth * 0.6f
                        sorted.forEachIndexed { index, record ->
                            val minutes = record.durationMinutes.coerceIn(0, maxMinutes)
                            // Negative durations clamp to 0 and long ones to maxMinutes before
                            // scaling. A 45-minute run on a 112 dp canvas gives a bar half the
                            // height, placed so it rises from the bottom edge, since Canvas y
                            // grows downward.
                            val barHeight = size.height * minutes / maxMinutes
                            // A missing finishedAt wins over completed, matching StatusBadge, so a
                            // running record is never drawn as finished or interrupted.
                            val barColor = when {
                                record.finishedAt == null -> inProgressColor
                                record.completed -> completedColor
                                else -> interruptedColor
                            }
                            drawRect(
                                color = barColor,
                                topLeft = Offset(index * slotWidth + (slotWidth - barWidth) / 2f, size.height - barHeight),
                                size = Size(barWidth, barHeight)
                            )
                        }
                    }
                    // The dashed average line is skipped for 0 or negative values, and above
                    // maxMinutes it is pinned to the top. With an average of 30 and maxMinutes 90,
                    // y = h * (1 - 30/90), two thirds of the way down.
                    if (highlightIndex > 0) {
                        val y = size.height * (1f - highlightIndex.coerceAtMost(maxMinutes).toFloat() / maxMinutes)
                        drawLine(
                            color = inProgressColor,
                            start = Offset(0f, y),
                            end = Offset(size.width, y),
                            strokeWidth = 1.dp.toPx(),
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(6.dp.toPx(), 4.dp.toPx()))
                        )
                    }
                }
            }
        }
        // With no records there is no label row at all, so the chart keeps only its plotting
        // height.
        if (sorted.isNotEmpty()) {
            // Подписи дат под столбцами
            Row(
                modifier = Modifier.fillMaxWidth().height(labelsHeight).padding(top = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(axisWidth))
                Row(modifier = Modifier.weight(1f)) {
                    // Up to seven bars each one is labelled; beyond that only every labelStep-th
                    // index is. For example, 10 records give lastIndex 9 and step 3, labels at 0,
                    // 3, 6, 9; 8 records give step 2, labels at 0, 2, 4, 6 plus the final 7.
                    val lastIndex = (sorted.size - 1).coerceAtLeast(0)
                    // При большом числе столбцов подписываем только часть из них
                    val labelStep = if (lastIndex > 6) max(1, lastIndex / 3) else 1
                    // Every record still gets an equal-weight box even when it has no label, so
                    // labelled boxes stay under their own bars.
                    sorted.forEachIndexed { idx, item ->
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                            // The final bar is always labelled even when its index is off the
                            // step, so the last date in sort order is always visible.
                            if (idx % labelStep == 0 || idx == sorted.size - 1) {
                                // A startedAt that Instant.parse rejects shows a dash instead of
                                // failing the whole chart.
                                val ts = runCatching { Instant.parse(item.startedAt) }.getOrNull()
                                val dateLabel = if (ts == null) {
                                    "—"
                                } else {
                                    // Only day and month are shown, so several runs on one day
                                    // carry identical labels.
                                    DateTimeFormatter.ofPattern("dd.MM").withZone(MoscowZone).format(ts)
                                }
                                Text(
                                    text = dateLabel,
                                    color = labelColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

// Карточка одной регенерации в списке истории
@Composable
fun RegenItem(record: RegenRecord, onClick: () -> Unit) {
    // The shadow is applied before clip so it draws outside the rounded shape. Clip comes before
    // background and clickable, so the fill and the click ripple stay inside the corners, and the
    // final padding insets only the content.
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation = 5.dp, shape = shape, spotColor = ShadowColor)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surface)
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = record.title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
            )
            // The note line appears only when note is non-null; noteIsError switches its color
            // between a fixed error tone and the theme primary.
            record.note?.let { note ->
                Text(
                    text = note,
                    color = if (record.noteIsError) Color(0xFFD32F2F) else MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Text(
                text = "Длительность: ${record.durationMinutes} мин",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // finishedAt is passed only to choose the badge state; the time itself is not displayed on
        // the card.
        StatusBadge(text = record.finishedAt, completed = record.completed)
    }
}

// ---------- экран ИСТОРИИ ---------
@Composable
fun HistoryScreen(
    name: String,
    address: String,
    dto: DeviceDto?,
    onBack: () -> Unit,
    onSelect: (RegenRecord) -> Unit,
    onResinClick: () -> Unit
) {
    val context = LocalContext.current
    // The view model comes from a factory built with the current context. viewModel() returns the
    // same instance for this owner across recompositions, so the load effect and retry act on one
    // shared state.
    val viewModel: RegenHistoryViewModel = viewModel(factory = PageListViewModel.Companion.factory(context))
    // state.value must be a RegenHistoryUiState, because the cast throws otherwise.
    val state = viewModel.state.value as RegenHistoryUiState

    // Starts at 30 days, the month option of PeriodSelector. Changing it restarts the
    // LaunchedEffect below, which reloads the history.
    var selectedDays by remember { mutableIntStateOf(30) }

    // Recomputed only when updatedAt changes. A null or blank value, or one Instant.parse rejects,
    // yields null, which hides the last-update line. Otherwise it shows two-digit day, month and
    // year, then hours and minutes.
    val lastUpdate = remember(dto?.updatedAt) {
        val rawUpdate = dto?.updatedAt
        if (rawUpdate != null && !rawUpdate.isBlank()) {
            runCatching {
                val instant = Instant.parse(rawUpdate)
                DateTimeFormatter.ofPattern("dd.MM.yy / HH:mm").withZone(MoscowZone).format(instant)
            }.getOrNull()
        } else {
            null
        }
    }

    // Keyed on name and selectedDays: the first composition loads, and each change of device or
    // period runs the load again with the new values.
    LaunchedEffect(name, selectedDays) {
        viewModel.loadHistory(name, selectedDays)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(
                    text = "История регенераций",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            SectionDivider()
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // The callback only updates selectedDays; the reload follows from the effect key
                // changing, not from the selector itself.
                PeriodSelector(selectedDays, { selectedDays = it }, Modifier.padding(16.dp))

                // The resin-state row shows when no device data is present, and otherwise only
                // when hidesResinState returns false.
                if (dto == null || !dto.hidesResinState()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.surface)
                            .clickable(onClick = onResinClick)
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                Icons.Filled.Refresh,
                                contentDescription = null,
                                modifier = Modifier.size(22.dp),
                                tint = Color(0xFF007AFF)
                            )
                            Text(
                                text = "Состояние смолы",
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
                            )
                        }
                        Icon(
                            Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
                SectionDivider()
                // Retry repeats the same load with the current name and period, and lastUpdate is
                // passed in as lastStart.
                RegenContent(state, onSelect, { viewModel.loadHistory(name, selectedDays) }, lastUpdate)
            }
        }
    }
}

@Composable
fun RegenContent(
    uiState: RegenHistoryUiState,
    onSelect: (RegenRecord) -> Unit,
    onRetry: () -> Unit,
    lastStart: String?
) {
    // Loading is checked first and returns early, so a loading state hides any error or entries it
    // may also carry.
    if (uiState.isLoading) {
        Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }

    val error = uiState.error
    // Any non-null error replaces the whole content with the message and a retry button, and no
    // entries are shown.
    if (error != null) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Ошибка загрузки данных",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                error,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            TextButton(onClick = onRetry) { Text("Повторить") }
        }
        return
    }

    // The last element of entries is treated as the latest run here. The history list reverses
    // entries to put that same element first.
    val completedCount = uiState.entries.count { it.completed }
    val last = uiState.entries.lastOrNull()
    // False when the last record has no finish time, matching StatusBadge, so the interruption tip
    // does not show for a run still in progress.
    val lastInterrupted = last != null && last.finishedAt != null && !last.completed

    // Последняя регенерация
    if (uiState.entries.isNotEmpty() && last != null) {
        // This summary block is built from the last entry and appears only when there is at least
        // one entry.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        "Последняя регенерация",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        last.title,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                // The same badge logic as each list card, so the summary and the list agree on the
                // last run's state.
                StatusBadge(text = last.finishedAt, completed = last.completed)
            }
            // The last-update time shows only inside this block, so with no entries it stays
            // hidden even when known.
            if (lastStart != null) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    Text(
                        "Последнее обновление: " + lastStart,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
        SectionDivider()
    }

    // График
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp)
    ) {
        Text(
            "График длительности регенераций",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            "Отображается длительность каждой регенерации",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // The chart is drawn even for an empty list, showing only its grid, and the
            // empty-state message is laid over it inside the same Box. averageMinutes places the
            // dashed line.
            RegenChart(uiState.entries, uiState.averageMinutes)
            if (uiState.entries.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        Icons.Filled.Info,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Text(
                        "Нет данных о регенерациях",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        "Данные появятся после выполнения первой регенерации",
                        modifier = Modifier.padding(top = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
    SectionDivider()

    // Статистика
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp)
    ) {
        Text(
            "Статистика",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each metric card takes weight 1, so the two cards in a row split its width evenly
            // after the 12 dp gap.
            MetricRow(
                "Всего регенераций",
                uiState.entries.size.toString(),
                Icons.Filled.Refresh,
                Color(0xFF007AFF),
                Modifier.weight(1f)
            )
            MetricRow(
                "Успешно завершено",
                completedCount.toString(),
                Icons.Filled.CheckCircle,
                Color(0xFF34C759),
                Modifier.weight(1f)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // averageMinutes is shown as the state supplies it, the same number that places the
            // dashed line on the chart.
            MetricRow(
                "Средняя длительность",
                "${uiState.averageMinutes} мин",
                Icons.Filled.Info,
                Color(0xFFFF9500),
                Modifier.weight(1f)
            )
            // lastRegeneration is shown as given by the state; null shows the word for none
            // instead.
            MetricRow(
                "Последняя регенерация",
                uiState.lastRegeneration ?: "Нет",
                Icons.Filled.DateRange,
                Color(0xFFAF52DE),
                Modifier.weight(1f)
            )
        }
    }
    SectionDivider()

    // Рекомендации
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp)
    ) {
        Text(
            "Рекомендации",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The first two tips always show; the third appears only when the last run finished
            // without completing.
            TipCard(
                "Оптимальная частота",
                "Рекомендуется проводить регенерацию каждые 7–14 дней в зависимости от расхода воды",
                Icons.Filled.DateRange,
                Color(0xFF007AFF)
            )
            TipCard(
                "Длительность процесса",
                "Для полной очистки фильтра необходимо 90 минут. Не прерывайте процесс раньше времени",
                Icons.Filled.CheckCircle,
                Color(0xFF34C759)
            )
            if (lastInterrupted) {
                TipCard(
                    "Внимание",
                    "Последняя регенерация была прервана. Рекомендуется запустить новый цикл регенерации",
                    Icons.Filled.Info,
                    Color(0xFFFF9500)
                )
            }
        }
    }
    SectionDivider()

    // История
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp)
    ) {
        Text(
            "История регенераций",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        // Empty entries show a single line instead of the card list.
        if (uiState.entries.isEmpty()) {
            Text(
                "Нет данных о регенерациях",
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // reversed() builds a new list, so the state's entries keep their order. Each card
                // passes its own record to onSelect.
                uiState.entries.reversed().forEach { record ->
                    RegenItem(record) { onSelect(record) }
                }
            }
        }
    }
}

// Переключатель периода (Неделя/Месяц/Год)
@Composable
fun PeriodSelector(selectedDays: Int, onSelect: (Int) -> Unit, modifier: Modifier) {
    // Each option pairs the day count passed to onSelect with its label. A selectedDays value
    // matching none of 7, 30 or 365 leaves every option unhighlighted.
    val periods = listOf(Pair(7, "Неделя"), Pair(30, "Месяц"), Pair(365, "Год"))
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(PeriodSelectorBackground)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        periods.forEach { (days, label) ->
            val on = selectedDays == days
            // A click reports the option's days even when it is already selected. In
            // HistoryScreen, setting the same value leaves the effect keys unchanged, so no reload
            // happens.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (on) MaterialTheme.colorScheme.surface else Color.Transparent)
                    .clickable { onSelect(days) }
                    .padding(vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    color = if (on) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontWeight = if (on) FontWeight.Bold else FontWeight.Normal
                    )
                )
            }
        }
    }
}

// ---------- карточка рекомендации ---------
@Composable
fun TipCard(title: String, body: String, icon: ImageVector, iconTint: Color, modifier: Modifier = Modifier) {
    // Uses the same shadow-before-clip order as RegenItem but with no click handler. The icon
    // keeps a fixed 28 dp and the text column takes the rest of the row.
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = 5.dp, shape = shape, spotColor = ShadowColor)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surface)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp), tint = iconTint)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
            )
            Text(
                text = body,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun SectionDivider() {
    // An 8 dp full-width band in DividerColor that separates the screen's surface sections.
    Spacer(modifier = Modifier.fillMaxWidth().height(8.dp).background(DividerColor))
}

// ---------- карточка показателя ---------
@Composable
fun MetricRow(title: String, value: String, icon: ImageVector, baseColor: Color, modifier: Modifier) {
    // The modifier has no default because callers pass a weight from the enclosing Row. The icon
    // and title row sits above a value centred across the card's full width.
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = modifier
            .shadow(elevation = 5.dp, shape = shape, spotColor = ShadowColor)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surface)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = baseColor)
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

// ---------- статус-бейдж ---------
// text — время окончания регенерации; null означает, что она ещё идёт
@Composable
fun StatusBadge(text: String?, completed: Boolean) {
    // A null text means in progress whatever completed says; otherwise completed picks finished or
    // interrupted. Each background is its label color at 20% alpha, and the text value itself is
    // never displayed.
    val (label, color, background) = if (text == null) {
        Triple("В процессе", Color(0xFF007AFF), Color(0xFF007AFF).copy(alpha = 0.2f))
    } else if (completed) {
        Triple("Завершена", Color(0xFF34C759), Color(0xFF34C759).copy(alpha = 0.2f))
    } else {
        Triple("Прервана", Color(0xFFFF9500), Color(0xFFFF9500).copy(alpha = 0.2f))
    }
    Text(
        text = label,
        modifier = Modifier
            .background(background, RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = color,
        style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold)
    )
}
