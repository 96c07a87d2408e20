/*
 * Shows monthly service analytics for a chosen month and reloads them whenever the month changes.
 * AnalyticsScreen keeps the month, the loaded result and an in-flight flag in remembered state. A
 * keyed effect fetches from the repository. The arrow buttons clear the old result and step the
 * month, which restarts the effect. Loaded counts go into paired StatItem cards, and a seven-value
 * weekday list goes into WeeklyBarChart.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import java.time.YearMonth
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.ensureActive
import app.data.dto.BookingRepository
import app.data.dto.ServiceAnalyticsDto
import app.chat.DateFormats.formatMonthYear as formatMonthTitle


/**
 * Puts the title and then the value inside one SectionCard; callers pass weight(1f) so the two
 * cards in a row get equal width.
 */
@Composable
private fun StatItem(
    title: String,
    value: String,
    modifier: Modifier,
) {
    SectionCard(modifier) {
        Text(text = title)
        Text(text = value)
    }
}

@Composable
fun AnalyticsScreen(
    repository: BookingRepository,
) {
    // The starting month is taken from the current date in moscowZone, not the device zone.
    var month by remember { mutableStateOf(YearMonth.now(moscowZone)) }
    var analytics by remember { mutableStateOf<ServiceAnalyticsDto?>(null) }
    var requests by remember { mutableStateOf(false) }

    // Keyed on month, so each month change cancels the running load and starts a new one.
    LaunchedEffect(month) {
        requests = true
        // Any failure becomes null, which hides the stats block rather than showing an error.
        val loaded = runCatching { repository.loadAnalytics(month) }.getOrNull()
        // Throws if this effect was cancelled during the load, so a result that is no longer
        // current is never written into analytics.
        ensureActive()
        analytics = loaded
        requests = false
    }

    // Recomputed only when month changes, not on every recomposition.
    val monthTitle = remember(month) { formatMonthTitle(month.year, month.monthValue) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = "Аналитика",
            color = TextPrimary,
            fontWeight = FontWeight.Bold,
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        // Month switcher
        SectionCard {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The old result is cleared before the month steps, so stats from the previous
                // month never appear under the new title; both arrows stay disabled while a load
                // runs.
                TextButton(
                    onClick = {
                        analytics = null
                        month = month.minusMonths(1)
                    },
                    enabled = !requests,
                ) { Text(text = "‹") }
                Text(text = monthTitle, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
                TextButton(
                    onClick = {
                        analytics = null
                        month = month.plusMonths(1)
                    },
                    enabled = !requests,
                ) { Text(text = "›") }
            }
        }
        val stats = analytics
        if (stats != null) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Missing counts show as 0, not as an empty card.
                StatItem("Заявки", (stats.counts?.total ?: 0).toString(), Modifier.weight(1f))
                StatItem(
                    title = "Принято",
                    value = (stats.counts?.accepted ?: 0).toString(),
                    modifier = Modifier.weight(1f),
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                StatItem("Отклонено", (stats.counts?.rejected ?: 0).toString(), Modifier.weight(1f))
                StatItem(
                    title = "Часы на линии",
                    value = String.format(Locale.US, "%.1f", (stats.serviceMinutes ?: 0) / 60.0),
                    modifier = Modifier.weight(1f),
                )
            }
            val heatmap = stats.heatmapWeekdayMinutes
            // The chart is drawn only for exactly seven values; any other size skips it.
            if (heatmap != null && heatmap.size == 7) {
                SectionCard {
                    WeeklyBarChart(heatmap, Modifier.fillMaxWidth().height(120.dp))
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Scales each day's minutes against the largest day and draws the result as a bottom-aligned bar.
 */
@Composable
private fun WeeklyBarChart(heatmap: List<Int>, modifier: Modifier) {
    // An empty list is drawn as seven zero bars.
    val minutes = if (heatmap.isEmpty()) List(7) { 0 } else heatmap
    // The floor of 1 keeps the division below from dividing by zero when every day is 0.
    val maxV = (minutes.maxOrNull() ?: 1).coerceAtLeast(1)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        minutes.forEachIndexed { index, m ->
            val frac = if (maxV == 0) 0f else m / maxV.toFloat()
            // The minimum keeps empty days visible as short stubs. With a maximum of 300, a day of
            // 150 gets 0.5 of the height and a day of 0 gets 0.08.
            val ratio = frac.coerceIn(0.08f, 1f)
            // The last bar is drawn in Accent and all the others in the fixed grey.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(ratio)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        if (index == minutes.lastIndex) Accent else Color(0xFFE0E0E5),
                    ),
            )
        }
    }
}
