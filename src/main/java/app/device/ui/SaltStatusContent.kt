/*
 * Renders three pieces of device-screen UI with Jetpack Compose: a salt-stock status section with
 * a period selector, history chart and summary figures; an editor form for a catalog item; and a
 * two-button action bar. All three hold no state of their own. Callers pass `MutableState`
 * holders, and these functions read them while composing and write them straight from input
 * callbacks, so each change recomposes the caller. In the salt section, the chosen period drives
 * only the chart's day span and its recreation key. The statistics use the full `history` list
 * exactly as passed in.
 */
package app.device.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.catalog.ui.CatalogEditorLabels
import app.device.actionbar.ActionBarClick
import app.device.actionbar.ActionBarColors
import app.device.actionbar.ActionBarContent
import app.device.data.DeviceService
import app.ui.components.SegmentedSelector
import app.device.ui.TdsStatRow as StatRow
import kotlinx.coroutines.CoroutineScope

/**
 * Shows preformatted salt texts, a period switcher, a chart or an empty-state placeholder, and
 * min/avg/max figures. `selectedTabIndex` holds a `HistoryPeriod` value, not a number. The
 * selector writes it, and the chart block below reads it.
 */
@Composable
fun SaltStatusContent(
    history: List<SaltStockHistoryUiPoint>,
    deviceName: String,
    lastActivity: String?,
    latestSaltKg: Double?,
    saltAmountText: String,
    saltEstimateText: String,
    selectedTabIndex: MutableState<HistoryPeriod>,
    hasChartData: Boolean
) {
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                "Сейчас (по настройкам)",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        saltAmountText,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Text(
                        "≈ $saltEstimateText",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The indicator receives the raw nullable kilogram value. The two texts beside it
                // are strings the caller has already formatted.
                SaltAmountIndicator(latestSaltKg)
            }
            Text(
                "Устройство: $deviceName",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            // When `lastActivity` is null, this line is left out entirely rather than shown with a
            // placeholder.
            if (lastActivity != null) {
                Text(
                    "Последняя активность: $lastActivity",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // The same translucent background colour is repeated on the two stat cards further down,
        // so change all three together.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFE5E5EA).copy(alpha = 0.5f))
        ) {
            val periods = HistoryPeriod.entries
            val labels = periods.map { it.label }
            // `indexOf` returns -1 for a value missing from `entries`; mapping it to 0 keeps the
            // index passed to the selector valid and selects the first period.
            val selectedIndex = periods.indexOf(selectedTabIndex.value).let { if (it < 0) 0 else it }
            // The selector reports a position, and this maps it back through the same `periods`
            // list. `labels` and the index therefore depend on `HistoryPeriod.entries` order.
            // Reordering the enum reorders the buttons without any other change.
            val onSelect = remember<(Int) -> Unit> { { index -> selectedTabIndex.value = periods[index] } }
            SegmentedSelector(
                labels,
                selectedIndex,
                onSelect,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(320.dp)
                .padding(horizontal = 16.dp)
                .padding(top = 32.dp, bottom = 8.dp)
        ) {
            // The caller decides whether the chart is shown, and `history` is not checked here.
            // The placeholder can therefore appear while the statistics below still show values
            // from a non-empty list.
            if (hasChartData) {
                // Recreate the chart whenever the selected period changes
                key(selectedTabIndex.value) {
                    // The chart gets the whole `history` plus the selected period's `days`. Any
                    // narrowing to that span happens inside the chart, not in this function.
                    SaltHistoryChart(
                        history,
                        selectedTabIndex.value.days,
                        Modifier.fillMaxWidth().fillMaxSize()
                    )
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        n0.n0_2.j(),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Text(
                        "Нет данных для графика",
                        modifier = Modifier.padding(top = 12.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        "Точки появятся после сохранения запаса соли и событий регенерации.",
                        modifier = Modifier.padding(top = 6.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
        Text(
            "Синие точки — снимок запаса; оранжевые — после регенерации.",
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            "Статистика за период",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        // On an empty list, `average()` returns NaN. `takeIf` turns that case into null, so the
        // row shows "—" instead of "NaN %". Example: percents 40, 55, 70 give average 55 ("55 %"),
        // minimum 40 and maximum 70.
        val average = history.map { it.percent }.takeIf { it.isNotEmpty() }?.average()
        val minimum = history.minOfOrNull { it.percent }
        val maximum = history.maxOfOrNull { it.percent }
        // "Last" means the last element in the list's order, so the caller's ordering decides
        // which point appears here.
        val lastPoint = history.lastOrNull()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .background(Color(0xFFE5E5EA).copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                .padding(16.dp)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                if (lastPoint != null) {
                    // `%.0f` rounds to whole numbers, so 37.6 becomes "38 %". `String.format` uses
                    // the default locale, so under a Russian locale the next line prints 2.34 kg
                    // as "2,3 кг".
                    StatRow("Последняя точка", "%.0f %%".format(lastPoint.percent))
                    StatRow("При последней записи", "%.1f кг".format(lastPoint.saltKg))
                } else {
                    // This is reached only when `history` is empty. It replaces both last-point
                    // rows with a single count of zero.
                    StatRow("Точек на графике", "0")
                }
                StatRow("Среднее (%)", if (average != null) "%.0f %%".format(average) else "—")
                StatRow("Мин. (%)", if (minimum != null) "%.0f %%".format(minimum) else "—")
                StatRow("Макс. (%)", if (maximum != null) "%.0f %%".format(maximum) else "—")
            }
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
        Text(
            "Рекомендации",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .background(Color(0xFFE5E5EA).copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                .padding(16.dp)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // These tips are fixed text. The 20 % threshold mentioned in the last one is not
                // checked anywhere in this function.
                RecommendationItem("Поддерживайте запас соли и при изменении отмечайте его в «Информация об устройстве» или через «Пополнить».")
                RecommendationItem("После регенерации на графике появляется оранжевая точка по данным настроек.")
                RecommendationItem("Ниже 20 % запаса приложение подскажет о досыпке.")
            }
        }
    }
}

/**
 * Edit form for one catalog entry. Every field writes the caller's state directly, with no
 * validation or trimming. `errorText` is only displayed here and never written.
 */
@Composable
fun CatalogItemFormFields(
    isNew: Boolean,
    slug: MutableState<String>,
    title: MutableState<String>,
    durationMinutes: MutableFloatState,
    details: MutableState<String>,
    notes: MutableState<String>,
    activeInCatalog: MutableState<Boolean>,
    errorText: MutableState<String?>
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The slug is editable only for a new item. For an existing item it is shown as plain
        // text, and `slug` is never written.
        if (isNew) {
            OutlinedTextField(
                value = slug.value,
                onValueChange = remember<(String) -> Unit> { { slug.value = it } },
                label = CatalogEditorLabels.slug,
                singleLine = true
            )
            Text(
                "Латиница, дефисы. Не меняется после создания.",
                style = MaterialTheme.typography.labelSmall
            )
        } else {
            Text(
                "Slug: ${slug.value}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        OutlinedTextField(
            value = title.value,
            onValueChange = remember<(String) -> Unit> { { title.value = it } },
            label = CatalogEditorLabels.title
        )
        // The raw float is printed, so a value of 45 appears as "45.0 мин".
        Text("Длительность: ${durationMinutes.floatValue} мин")
        // With `steps = 30`, there are 30 positions between the ends, which makes 31 equal
        // intervals over 465 minutes. Each step is therefore 15 minutes, giving values 15, 30, …
        // 480.
        Slider(
            value = durationMinutes.floatValue,
            onValueChange = remember<(Float) -> Unit> { { durationMinutes.floatValue = it } },
            valueRange = 15f..480f,
            steps = 30
        )
        OutlinedTextField(
            value = details.value,
            onValueChange = remember<(String) -> Unit> { { details.value = it } },
            label = CatalogEditorLabels.details
        )
        OutlinedTextField(
            value = notes.value,
            onValueChange = remember<(String) -> Unit> { { notes.value = it } },
            label = CatalogEditorLabels.notes
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Активна в каталоге", modifier = Modifier.weight(1f))
            Switch(
                checked = activeInCatalog.value,
                onCheckedChange = remember<(Boolean) -> Unit> { { activeInCatalog.value = it } }
            )
        }
        // `errorText.value` is copied into a local first, because Kotlin cannot smart-cast a
        // property read from `MutableState` to non-null.
        val error = errorText.value
        if (error != null) {
            Text(
                error,
                color = Color(0xFFC62828),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * A bar with two equal-width buttons that start device actions through `ActionBarClick`. The
 * actions run using the given scope, service, device id and details, and they receive the same
 * `busy`, `message` and `error` holders.
 */
@Composable
fun DeviceActionBar(
    visible: Boolean,
    busy: MutableState<Boolean>,
    scope: CoroutineScope,
    service: DeviceService,
    deviceId: String,
    details: DeviceDetails,
    message: MutableState<String?>,
    error: MutableState<String?>
) {
    // When `visible` is false, nothing is composed, so neither button exists and no click handler
    // is built.
    if (visible) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ActionBarColors.background.copy(alpha = 0.96f))
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Both buttons get identical arguments except the last integer, 0 here and 1 below,
            // which is what tells their actions apart. Because `enabled` reads `busy.value`, any
            // write to `busy` disables or re-enables both buttons together.
            Button(
                onClick = ActionBarClick(scope, busy, service, deviceId, details, message, error, 0),
                modifier = Modifier.weight(1f).height(52.dp),
                enabled = !busy.value,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ActionBarColors.primary),
                content = ActionBarContent.primaryLabel
            )
            Button(
                onClick = ActionBarClick(scope, busy, service, deviceId, details, message, error, 1),
                modifier = Modifier.weight(1f).height(52.dp),
                enabled = !busy.value,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ActionBarColors.secondary),
                content = ActionBarContent.secondaryLabel
            )
        }
    }
}
