/*
 * Renders parts of the device and service-order screens from state that the callers own: a
 * reschedule form, one order action button, and two history panels, one for TDS readings and one
 * for water flow. No function here remembers its own state. Each input arrives as a MutableState
 * or a UI-state object. User actions either write those states (text, period, picker flags) or
 * pass them on to proposeReschedule, runServiceOrderAction or a view model's load. Both history
 * panels follow the same path: a period chip row, then a date or range selector chosen by the
 * tab's ordinal, then a when block that shows exactly one of the loading, error, chart or empty
 * views.
 */
package app.device.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.dto.ServiceOrderDetailDto
import app.service.model.ServiceOrderRepository
import app.chat.DateFormats
import app.service.ui.ServiceAccent
import app.service.ui.ServiceOrderComposables
import app.service.ui.ServiceTextPrimary
import app.service.ui.ServiceTextSecondary
import app.service.ui.proposeReschedule
import app.service.ui.runServiceOrderAction
import app.theme.TabBarBackground
import app.ui.components.RegenerationChipRow
import com.garvabex.app.data.device.TdsGuideDto
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the reschedule block for one order: a slots text field bound to slotsText, a submit
 * button, and the order's current proposal if it has one. Many of the states are typed
 * MutableState<*>, so this function cannot read or write them. It only hands them on to
 * proposeReschedule in a fixed order, which must match that function's parameter order.
 */
@Composable
fun drawTransferSection(
    order: ServiceOrderDetailDto,
    slotsText: MutableState<String>,
    scope: CoroutineScope,
    transferResult: MutableState<*>,
    submitting: MutableState<Boolean>,
    repository: ServiceOrderRepository,
    orderId: String,
    orderDetail: MutableState<*>,
    orderLoading: MutableState<*>,
    orderError: MutableState<*>,
    statusMessage: MutableState<*>,
    errorMessage: MutableState<*>,
    reloadTick: MutableState<*>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = "Перенос времени", color = ServiceTextPrimary, fontWeight = FontWeight.SemiBold)
        Text(text = "1–3 слота ISO, каждый с новой строки", color = ServiceTextSecondary, fontSize = 12.sp)
        // The field keeps the raw text with no validation here. The text reaches proposeReschedule
        // whole, through slotsText. The box starts at 3 visible lines and grows to at most 6.
        OutlinedTextField(
            value = slotsText.value,
            onValueChange = { slotsText.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = ServiceOrderComposables.slotsPlaceholder,
            maxLines = 6,
            minLines = 3,
        )
        // The button reads submitting.value during composition, so it recomposes and turns
        // disabled while a submission is marked in progress. This blocks a second tap until the
        // flag is cleared.
        Button(
            onClick = {
                proposeReschedule(
                    slotsText, transferResult, scope, submitting, repository, orderId,
                    orderDetail, orderLoading, orderError, statusMessage, errorMessage, reloadTick,
                )
            },
            enabled = !submitting.value,
            colors = ButtonDefaults.buttonColors(containerColor = ServiceAccent),
            content = ServiceOrderComposables.proposeButtonLabel,
        )
        // Copying the property into a local val lets the null check below smart-cast it. A
        // property read straight from the DTO could not be smart-cast that way.
        val proposal = order.rescheduleProposal
        if (proposal != null) {
            Text(text = "Предложение переноса", color = ServiceTextPrimary, fontWeight = FontWeight.SemiBold)
            // A null status still prints the label, followed by a dash placeholder, so the line
            // never disappears.
            Text(
                text = "Статус: " + (proposal.status ?: "—"),
                color = ServiceTextSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
            // A null slot list draws nothing under the heading. Each slot goes through
            // DateFormats.formatIsoDate before display.
            proposal.slots?.forEach { s ->
                Text(
                    text = "• " + DateFormats.formatIsoDate(s),
                    color = ServiceTextPrimary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * A text button that forwards all thirteen of its parameters, in the same order, to
 * runServiceOrderAction when tapped. It reads none of the states itself, and its label comes from
 * ServiceOrderComposables.actionButtonLabel.
 */
@Composable
fun ServiceOrderActionButton(
    scope: CoroutineScope,
    inputText: MutableState<*>,
    dialogVisible: MutableState<*>,
    repository: ServiceOrderRepository,
    orderId: String,
    submitting: MutableState<*>,
    orderDetail: MutableState<*>,
    orderLoading: MutableState<*>,
    orderError: MutableState<*>,
    statusMessage: MutableState<*>,
    errorMessage: MutableState<*>,
    commentText: MutableState<*>,
    reloadTick: MutableState<*>,
) {
    TextButton(
        onClick = {
            runServiceOrderAction(
                scope, inputText, dialogVisible, repository, orderId, submitting,
                orderDetail, orderLoading, orderError, statusMessage, errorMessage, commentText, reloadTick,
            )
        },
        content = ServiceOrderComposables.actionButtonLabel,
    )
}

/**
 * Renders the TDS history panel from a TdsHistoryUiState plus date and picker states owned by the
 * caller. Tapping a chip only writes period. The date buttons only set showDatePicker,
 * showFromPicker or showToPicker to true. The only place this function calls viewModel.load is the
 * retry button on the error view. The guide state is read for the guide card but never written
 * here.
 */
@Composable
fun TdsHistoryContent(
    state: TdsHistoryUiState,
    period: MutableState<PeriodTab>,
    showDatePicker: MutableState<Boolean>,
    dateFormatter: DateTimeFormatter,
    selectedDate: MutableState<LocalDate>,
    fromDate: MutableState<LocalDate>,
    showFromPicker: MutableState<Boolean>,
    toDate: MutableState<LocalDate>,
    showToPicker: MutableState<Boolean>,
    zoneId: ZoneId,
    viewModel: TdsHistoryViewModel,
    deviceId: String,
    guide: MutableState<TdsGuideDto?>,
) {
    Column(modifier = Modifier.padding(bottom = 8.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(TabBarBackground.copy(alpha = 0.5f), RectangleShape),
        ) {
            // indexOf returns -1 for a value not found in entries, and coerceAtLeast(0) turns that
            // into the first chip. onSelect maps the index back through the same entries list, so
            // chip order is the enum's declaration order.
            RegenerationChipRow(
                tabs = PeriodTab.entries.map { it.label },
                selectedIndex = PeriodTab.entries.indexOf(period.value).coerceAtLeast(0),
                onSelect = { index -> period.value = PeriodTab.entries[index] },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
        // The first tab picks a single day, the fourth a date range.
        when (period.value.ordinal) {
            // The selector branches are keyed to ordinals, not enum names. Reordering PeriodTab
            // entries changes which tab gets which selector. Ordinals 1, 2 and any above 3 show no
            // selector at all.
            0 -> Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Выберите дату",
                    color = TdsSecondaryText,
                    style = MaterialTheme.typography.bodyMedium,
                )
                TextButton(onClick = { showDatePicker.value = true }) {
                    // The button text is the selected day run through dateFormatter, and it
                    // updates whenever selectedDate changes.
                    Text(text = dateFormatter.format(selectedDate.value))
                }
            }
            // The two ends of the range set separate flags. That lets "С" and "По" each open its
            // own picker and be changed on their own.
            3 -> Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "Выберите диапазон дат",
                    color = TdsSecondaryText,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val fromText = dateFormatter.format(fromDate.value)
                    TdsDateField("С", fromText) { showFromPicker.value = true }
                    Spacer(modifier = Modifier.width(24.dp))
                    val toText = dateFormatter.format(toDate.value)
                    TdsDateField("По", toText) { showToPicker.value = true }
                }
            }
        }
        // Copied into a local val so the error != null branch can pass it to Text as a non-null
        // String.
        val error = state.error
        when {
            // The spinner appears only on a first load, when nothing is shown yet. For example,
            // with isLoading true, 5 points and no error, the old chart stays on screen during the
            // reload. With isLoading true and an error, the error view wins.
            state.isLoading && state.points.isEmpty() && error == null -> {
                Box(
                    modifier = Modifier.fillMaxWidth().height(220.dp),
                    contentAlignment = Alignment.Center,
                ) { CircularProgressIndicator(color = TdsAccent) }
            }
            // Any error hides the chart, even when points are present, because this branch comes
            // before the points check.
            error != null -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Ошибка загрузки данных",
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = error,
                        modifier = Modifier.padding(top = 8.dp),
                        color = TdsSecondaryText,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The lambda reads each .value at click time, so retry uses the period and
                    // dates current at that moment. The arguments go in this order: deviceId,
                    // period, day, from, to, zone.
                    TextButton(
                        onClick = {
                            viewModel.load(deviceId, period.value, selectedDate.value, fromDate.value, toDate.value, zoneId)
                        },
                        modifier = Modifier.padding(top = 16.dp),
                        content = TdsHistoryComposables.retryLabel,
                    )
                }
            }
            state.points.isNotEmpty() -> {
                // guide.value may be null, and the card receives it as is, along with
                // state.latest.
                TdsGuideCard(
                    state.latest,
                    guide.value,
                    Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                )
                TdsChart(
                    points = state.points,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(280.dp)
                        .padding(horizontal = 8.dp),
                )
                // The caption is chosen by exact, case-sensitive match on the bucket string.
                // "hour" and "day" describe the averaged line and min–max band. Any other value,
                // such as "raw" or an unknown bucket, gets the per-measurement caption.
                Text(
                    text = when (state.bucket) {
                        "hour" -> "Линия — среднее за час. Полоса показывает минимум и максимум внутри часа."
                        "day" -> "Линия — среднее за день. Полоса показывает минимум и максимум внутри дня."
                        else -> "Каждая точка — замер щупа на клапане. Это не лабораторный анализ воды."
                    },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = TdsSecondaryText,
                    style = MaterialTheme.typography.bodySmall,
                )
                TdsLegend(Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }
            else -> {
                // Reached when there is no error, no points and no first-load spinner. An example
                // is a finished load with isLoading false and an empty points list.
                Box(
                    modifier = Modifier.fillMaxWidth().height(180.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "Нет данных для отображения",
                        color = TdsSecondaryText,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * Renders the water-flow history panel with the same layout as the TDS one, but with three
 * differences. The range ends use their own rangeFormatter. Both range fields set one shared
 * showRangePicker flag. No loading flag is checked, so with no error and no points the empty
 * message shows. Tapping a list entry is passed up through onItemClick.
 */
@Composable
fun WaterFlowHistoryContent(
    state: WaterFlowUiState,
    period: MutableState<WaterFlowPeriod>,
    showDatePicker: MutableState<Boolean>,
    dateFormatter: DateTimeFormatter,
    selectedDate: MutableState<LocalDate>,
    rangeFormatter: DateTimeFormatter,
    fromDate: MutableState<LocalDate>,
    showRangePicker: MutableState<Boolean>,
    toDate: MutableState<LocalDate>,
    viewModel: WaterFlowViewModel,
    deviceId: String,
    zoneId: ZoneId,
    onItemClick: (WaterFlowEntry) -> Unit,
) {
    Column(modifier = Modifier.padding(bottom = 8.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(TabBarBackground.copy(alpha = 0.5f), RectangleShape),
        ) {
            // Same index guard as the TDS panel. indexOf's -1 becomes 0, and onSelect maps the
            // index back through WaterFlowPeriod.entries.
            RegenerationChipRow(
                tabs = WaterFlowPeriod.entries.map { it.label },
                selectedIndex = WaterFlowPeriod.entries.indexOf(period.value).coerceAtLeast(0),
                onSelect = { index -> period.value = WaterFlowPeriod.entries[index] },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
        // The first tab picks a single day, the fourth a date range.
        when (period.value.ordinal) {
            // Keyed by ordinal as well, so WaterFlowPeriod's declaration order decides which tab
            // shows the single-day selector (0) and which the range selector (3).
            0 -> Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Выберите дату",
                    color = WaterFlowSecondaryText,
                    style = MaterialTheme.typography.bodyMedium,
                )
                TextButton(onClick = { showDatePicker.value = true }) {
                    Text(text = dateFormatter.format(selectedDate.value))
                }
            }
            // The range ends are formatted with rangeFormatter, not dateFormatter, so the two can
            // use different patterns.
            3 -> Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "Выберите диапазон дат",
                    color = WaterFlowSecondaryText,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val fromText = rangeFormatter.format(fromDate.value)
                    // Both fields set the same flag, so from and to are picked through one range
                    // picker and not edited one at a time.
                    WaterFlowDateField("С", fromText) { showRangePicker.value = true }
                    Spacer(modifier = Modifier.width(24.dp))
                    val toText = rangeFormatter.format(toDate.value)
                    WaterFlowDateField("По", toText) { showRangePicker.value = true }
                }
            }
        }
        // Copied into a local val so Text(text = error) gets a smart-cast, non-null String.
        val error = state.error
        when {
            // With error checked first, any error hides the chart and list even when points exist.
            error != null -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Ошибка загрузки данных",
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = error,
                        modifier = Modifier.padding(top = 8.dp),
                        color = WaterFlowSecondaryText,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // These values are read during composition, not inside the click lambda. A
                    // change to any of them recomposes this branch and rebuilds the lambda, so
                    // retry still sends what is on screen. The argument order here differs from
                    // the TDS load: period, deviceId, day, zone, from, to.
                    val retryPeriod = period.value
                    val retryDate = selectedDate.value
                    val retryFrom = fromDate.value
                    val retryTo = toDate.value
                    TextButton(
                        onClick = { viewModel.load(retryPeriod, deviceId, retryDate, zoneId, retryFrom, retryTo) },
                        modifier = Modifier.padding(top = 16.dp),
                        content = WaterFlowComposables.retryLabel,
                    )
                }
            }
            state.points.isNotEmpty() -> {
                Column {
                    // The third argument is true only when the selected period is
                    // WaterFlowPeriod.Day. The chart also receives state.bucket unchanged.
                    WaterFlowChart(
                        state.points,
                        state.bucket,
                        period.value == WaterFlowPeriod.Day,
                        Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                    )
                    // The list shows state.items, but only inside the points branch. Items are
                    // therefore hidden whenever points is empty, even if items is not.
                    WaterFlowEntryList(
                        state.items,
                        onItemClick,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 8.dp),
                    )
                }
            }
            else -> {
                // Shown when there is no error and points is empty, including while a load is
                // still under way.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .padding(16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "Нет данных для отображения",
                        color = WaterFlowSecondaryText,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
