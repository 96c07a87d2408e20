/*
 * Returns suspend blocks that turn the selected history period into a date range and ask a view
 * model to load it for one device. Week and Month are rolling windows ending today in the given
 * zone. Day and Custom take their dates from the state holders.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.ZoneId

/** Загрузка истории TDS за выбранный период. */
fun tdsHistoryLoadEffect(
    zoneId: ZoneId,
    viewModel: TdsHistoryViewModel,
    deviceId: String,
    period: MutableState<TdsPeriod>,
    selectedDay: MutableState<LocalDate>,
    fromDate: MutableState<LocalDate>,
    toDate: MutableState<LocalDate>,
): suspend CoroutineScope.() -> Unit = {
    val today = LocalDate.now(zoneId)
    when (period.value) {
        // The same date is passed as both start and end, so a single day is requested as a range.
        TdsPeriod.Day -> viewModel.loadRange(deviceId, selectedDay.value, selectedDay.value)
        // Six days back plus today is seven days: if today is the 10th, the range starts on the
        // 4th.
        TdsPeriod.Week -> viewModel.loadRange(deviceId, today.minusDays(6), today)
        // Twenty-nine days back gives thirty days counting today, not a calendar month.
        TdsPeriod.Month -> viewModel.loadRange(deviceId, today.minusDays(29), today)
        // The dates are passed as stored, with no check here that fromDate is not after toDate.
        TdsPeriod.Custom -> viewModel.loadRange(deviceId, fromDate.value, toDate.value)
    }
}

/** Загрузка истории расхода воды за выбранный период. */
fun waterFlowHistoryLoadEffect(
    viewModel: WaterFlowHistoryViewModel,
    deviceId: String,
    zoneId: ZoneId,
    period: MutableState<WaterFlowPeriod>,
    selectedDay: MutableState<LocalDate>,
    fromDate: MutableState<LocalDate>,
    toDate: MutableState<LocalDate>,
): suspend CoroutineScope.() -> Unit = {
    when (period.value) {
        // Unlike the TDS version, a single day uses loadDay rather than a one-day range.
        WaterFlowPeriod.Day -> viewModel.loadDay(deviceId, selectedDay.value)
        WaterFlowPeriod.Week -> viewModel.loadRange(
            deviceId,
            LocalDate.now(zoneId).minusDays(6),
            LocalDate.now(zoneId),
        )
        WaterFlowPeriod.Month -> viewModel.loadRange(
            deviceId,
            LocalDate.now(zoneId).minusDays(29),
            LocalDate.now(zoneId),
        )
        WaterFlowPeriod.Custom -> viewModel.loadRange(deviceId, fromDate.value, toDate.value)
    }
}
