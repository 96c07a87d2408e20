package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garvabex.app.data.device.TdsGuideDto
import guide.defaultTdsGuide
import java.time.LocalDate
import java.time.ZoneId
import metrics.TdsStats

// The names the history bodies of WaterFlowContent (TdsHistoryContent, WaterFlowHistoryContent)
// give the parts of the TDS and statistics screens.

/** A regeneration of the period, as the water flow body's list hands it to its click. */
typealias WaterFlowEntry = RegenMarker

/** The retry of the water flow body: the period, day and range in the order that body passes them. */
fun DevicesViewModel.load(period: StatsPeriod, deviceId: String, day: LocalDate, zone: ZoneId, from: LocalDate, to: LocalDate) =
    loadRange(deviceId, period, day, from, to, zone)

/** The regenerations of the period, newest first. */
val WaterFlowUiState.items: List<WaterFlowEntry> get() = regenList.filterIsInstance<RegenMarker>()

/** The chart's regeneration dots: one marker a slot, the most severe. */
val WaterFlowUiState.bucket: List<*> get() = regenMarkers

/** The bar chart of the period with a dot over each bar that has a regeneration. */
@Composable
fun WaterFlowChart(points: List<*>, markers: List<*>, hourly: Boolean, modifier: Modifier) {
    val bars = points.filterIsInstance<WaterFlowPoint>()
    val slots = markers.filterIsInstance<RegenMarker>()
    BarChart(bars, bars.indices.map { index -> if (slots.any { it.dayIndex == index }) 1.0 else 0.0 }, hourly, modifier)
}

@Composable
fun WaterFlowEntryList(items: List<WaterFlowEntry>, onItemClick: (WaterFlowEntry) -> Unit, modifier: Modifier) =
    RegenerationsSection(items, onItemClick, modifier)

@Composable
fun WaterFlowDateField(label: String, value: String, onClick: () -> Unit) = TitledRow(label, value, onClick)

@Composable
fun TdsDateField(label: String, value: String, onClick: () -> Unit) = DateSelectorRow(label, value, onClick)

/** The last value and the band it falls in, over the guide (the built-in one until it loads). */
@Composable
fun TdsGuideCard(latest: TdsStats?, guide: TdsGuideDto?, modifier: Modifier) =
    TdsLatestSummary(latest, guide ?: defaultTdsGuide(), modifier)

val TdsHistoryUiState.latest: TdsStats? get() = stats

object WaterFlowComposables {
    val retryLabel: @Composable RowScope.() -> Unit = app.ui.common.CommonListContents.buttonContent
}

object TdsHistoryComposables {
    val retryLabel: @Composable RowScope.() -> Unit = app.ui.common.CommonListContents.buttonContent
}
