package app.device.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import app.auth2.AuthRepository
import app.auth2.PersonName
import app.di.AppContainer
import app.shop.ui.PendingProductImage
import app.storage.SecureSessionStore
import app.ui.compose2.ComposeHelpers
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import waterflow.SummaryDto
import waterflow.UtcTimestampFormatter
import waterflow.WaterFlowDailyAggregationDto

// The names DeviceCoroutine's bodies read, for the classes that hold them under other names.

/** Variant 1 (the filter setup's save): the filter setup view model, its container and its state. */
typealias FilterViewModel = PageViewModel

val PageViewModel.services: AppContainer get() = appContainer

@Suppress("UNCHECKED_CAST")
val PageViewModel.stateFlow: MutableStateFlow<FilterSetupUiState> get() = mutableState as MutableStateFlow<FilterSetupUiState>

/** Variant 2 (daily water usage): the water flow view model, its chart bars and its state setters. */
typealias UsageStatsViewModel = DevicesViewModel
typealias ChartBar = WaterFlowPoint

val DevicesViewModel.services: AppContainer get() = repository
val DevicesViewModel.zoneMsk: ZoneId get() = ZoneId.of("Europe/Moscow")
val DevicesViewModel.dayLabelFmt: DateTimeFormatter get() = DateTimeFormatter.ofPattern("dd.MM")
fun DevicesViewModel.parseInstant(value: String?) = DevicesViewModel.parseInstant(value)
fun DevicesViewModel.formatValue(value: Double) = DevicesViewModel.formatLiters(value)

suspend fun DevicesViewModel.buildChart(deviceId: String, from: LocalDate, to: LocalDate, bars: List<WaterFlowPoint>, grouped: Boolean) =
    DevicesViewModel.buildDeviceReport(this, deviceId, from, to, ArrayList(bars), grouped)

@Suppress("UNCHECKED_CAST")
suspend fun DevicesViewModel.showChart(chart: RegenChartData, bars: List<WaterFlowPoint>, stats: List<StatRow>) =
    (RegenChartUpdater(this, chart, bars, stats, null, 0) as suspend CoroutineScope.() -> Unit)(kotlinx.coroutines.MainScope())

@Suppress("UNCHECKED_CAST")
suspend fun DevicesViewModel.showNoData() =
    (ValveOpenContinuation(this, null, 1) as suspend CoroutineScope.() -> Unit)(kotlinx.coroutines.MainScope())

@Suppress("UNCHECKED_CAST")
suspend fun DevicesViewModel.showError(e: Throwable) =
    (ValveErrorContinuation(this, e, null, 0) as suspend CoroutineScope.() -> Unit)(kotlinx.coroutines.MainScope())

val AppContainer.usageRepository: UtcTimestampFormatter get() = configRepository
fun UtcTimestampFormatter.startOfDay(date: LocalDate, zone: ZoneId) = UtcTimestampFormatter.startOfDayInstant(date, zone)
fun UtcTimestampFormatter.startOfDayInstant(date: LocalDate, zone: ZoneId) = UtcTimestampFormatter.startOfDayInstant(date, zone)
val WaterFlowDailyAggregationDto.usage: SummaryDto get() = summary
val SummaryDto.volume: Double get() = totalVolume

/** Variant 6 (the profile form's load): the session's fields and the name split in two. */
typealias PersonNameParser = PersonName

val PersonName.first: String get() = firstName
val PersonName.last: String get() = lastName
fun SecureSessionStore.getName() = getUsername()
fun SecureSessionStore.getEmail() = getUserEmail()
fun SecureSessionStore.getPhone() = getUserPhone()
suspend fun AuthRepository.refreshProfile() = fetchAndStoreProfile()

/**
 * Variant 9 (the product photos): each picked image read as a JPEG of at most 1600 px, as many as
 * fit beside the product's [urls] and the [pending] ones (ten in all); one that can't be read is skipped.
 */
fun collectAttachments(picked: List<Any?>, urls: List<Any?>, pending: List<Any?>, added: MutableList<Any?>, context: Context) {
    val room = (10 - urls.size - pending.size).coerceAtLeast(0)
    for (uri in picked.filterIsInstance<Uri>()) {
        if (added.size >= room) break
        context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
            ?.let { added.add(PendingProductImage(uri, ComposeHelpers.compressBitmapToJpeg(it, 1600))) }
    }
}

/** Variant 5 (billing): the refund's amount in kopecks. */
val app.billing.BillingRefundPreviewDto.amount: Int? get() = refundKopecks

/** Variant 4: each push event goes to the handler the body was started with ([owner]). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun handlePushEvent(scope: CoroutineScope, event: app.push.AnalyticsEvent, owner: Any?, vararg captured: Any?) =
    (owner as (app.push.AnalyticsEvent) -> Unit)(event)

/** DeviceActionTask kind 2: the water flow view model, whose loadDay and loadRange the period chips call. */
typealias DevicesViewModelAlias = DevicesViewModel
