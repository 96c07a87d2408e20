package app.device.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import app.di.AppContainer
import app.salt.forecast.ProgrammaticSaltBalance
import app.salt.forecast.SaltForecastCalculator
import app.salt.forecast.SaltStatus
import app.storage.SaltLedger
import com.garvabex.app.data.device.DeviceDto
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.window.Dialog

/** The device a device action bar acts on. */
typealias DeviceDetails = DeviceDto

/** The latest recorded stock beside the salt status headline. */
@Composable
fun SaltAmountIndicator(latestSaltKg: Double?) {
    Text(
        latestSaltKg?.let { "%.1f кг".format(it) } ?: "—",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** Stock records of the last [days] days, drawn by the first commit's SaltChartBoxLambda (kg axis, scrolling plot). */
@Composable
fun SaltHistoryChart(history: List<SaltStockHistoryUiPoint>, days: Int, modifier: Modifier) {
    val end = System.currentTimeMillis()
    val start = end - days * 86_400_000L
    val points = history.filter { it.timestampMs in start..end }.sortedBy { it.timestampMs }
    val chart = SaltChartBoxLambda(days, start, end, points, LocalDensity.current, rememberScrollState(), 0xFF2196F3)
    BoxWithConstraints(modifier) { chart(this, currentComposer, 0) }
}

/** Status of the salt card: under one regeneration left empty, under 20 % low, under half decreasing. */
internal fun saltStatus(balance: ProgrammaticSaltBalance, ratio: Double): SaltStatus = when {
    (balance.estimatedRegenerationsLeft ?: 1.0) < 1.0 -> SaltStatus.EMPTY
    ratio < 0.2 -> SaltStatus.LOW
    ratio < 0.5 -> SaltStatus.DECREASING
    else -> SaltStatus.OK
}

/**
 * The valve's salt card on its detail list; "Подробнее" opens the stock history. "Добавить соль"
 * opens the refill dialog (SaltRefillContent) once a stock is known, else the starting level
 * dialog (RegenSettingsContent).
 */
@Composable
internal fun ColumnScope.SaltCard(vm: DeviceViewModel, device: DeviceDto, onDetails: () -> Unit) {
    val context = LocalContext.current
    val telemetry = device.settings ?: JsonObject(emptyMap())
    val balance = rememberSaltBalance(device)
    val ratio = SaltForecastCalculator.estimateSaltRemainingFraction(telemetry) ?: 0.0
    val refill = remember { mutableStateOf(false) }
    val refillAmount = remember { mutableStateOf("") }
    val refillError = remember { mutableStateOf<String?>(null) }
    val level = remember { mutableStateOf(false) }
    val levelText = remember { mutableStateOf("") }
    val levelError = remember { mutableStateOf<String?>(null) }
    SaltCardContent(
        balance.remainingKg, onDetails, balance, saltStatus(balance, ratio), true, ratio,
        refill, refillAmount, refillError, level, levelText, levelError,
    )
    val callbacks = remember(vm) { ValveSaltStockCallbacks(vm) }
    if (refill.value) {
        Dialog(onDismissRequest = { refill.value = false }) { SaltRefillContent(refillAmount, refillError, refill, Json, callbacks, device) }
    }
    if (level.value) {
        Dialog(onDismissRequest = { level.value = false }) { RegenSettingsContent(levelText, levelError, level, callbacks, device, Json) }
    }
}

/**
 * The salt forecast of [device]: at first from its settings alone, then with the server's completed
 * regenerations (DeviceFetchLambda kind 0) and the last 15 days' water use (kind 2) once loaded.
 */
@Composable
private fun rememberSaltBalance(device: DeviceDto): ProgrammaticSaltBalance {
    val container = AppContainer.getInstance(LocalContext.current)
    val telemetry = device.settings ?: JsonObject(emptyMap())
    val balance = remember(device) {
        mutableStateOf(SaltForecastCalculator.buildSaltBalance(device.id, telemetry, null, container.errorReporter))
    }
    LaunchedEffect(device) {
        val (timestamps, water) = withContext(Dispatchers.IO) {
            DeviceFetchLambda(container, device, 0).invoke(this) to DeviceFetchLambda(container, device, 2).invoke(this)
        }
        @Suppress("UNCHECKED_CAST")
        balance.value = SaltForecastCalculator.buildSaltBalance(device.id, telemetry, timestamps as List<Double>, container.errorReporter, water as Double?)
    }
    return balance.value
}

/** The "saltStockHistory/{deviceId}" screen: the stock records of the last year, as percent of the tank. */
@Composable
internal fun SaltStockHistory(deviceId: String, name: String, device: DeviceDto?) {
    val context = LocalContext.current
    val history = remember(deviceId) { mutableStateOf<List<SaltStockHistoryUiPoint>>(emptyList()) }
    val period = remember { mutableStateOf(HistoryPeriod.Month) }
    LaunchedEffect(deviceId) {
        val to = Instant.now()
        history.value = runCatching {
            AppContainer.getInstance(context).syncService
                .fetchRecords(deviceId, to.minus(365, ChronoUnit.DAYS).toString(), to.toString())
                .map { SaltStockHistoryUiPoint(Instant.parse(it.timestamp).toEpochMilli(), it.saltKg, it.saltPercent, it.regenerationMarker) }
        }.getOrDefault(emptyList())
    }
    val telemetry = device?.settings ?: JsonObject(emptyMap())
    val balance = if (device != null) rememberSaltBalance(device) else remember {
        SaltForecastCalculator.buildSaltBalance(deviceId, telemetry, null, AppContainer.getInstance(context).errorReporter)
    }
    // The newest stock record of the last 30 days (DeviceFetchLambda kind 1); null while none is known.
    val latestSaltKg = remember(device) { mutableStateOf<Double?>(null) }
    LaunchedEffect(device) {
        if (device != null) {
            latestSaltKg.value = withContext(Dispatchers.IO) { DeviceFetchLambda(AppContainer.getInstance(context), device, 1).invoke(this) } as Double?
        }
    }
    val estimate = balance.estimatedRegenerationsLeft?.let { "%.0f регенераций".format(it) } ?: "уточняется"
    androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        SaltStatusContent(
            history.value, name, device?.lastSeen, latestSaltKg.value,
            device?.saltLevel?.let { "%.1f кг".format(it) } ?: "—", estimate, period, history.value.isNotEmpty(),
        )
    }
}
