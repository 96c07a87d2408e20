package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.device.codec.FilterCatalogs
import app.dispatch.ScreenUtils
import com.garvabex.app.data.device.DeviceDto
import components.AppCard
import devices.isSoftener
import filters.filterRemaining
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The device list's card, as DeviceItemLambda calls it (ScreenUtils.DeviceCard) and, in compiled form,
 * DeviceActionInvoker (its restart lambda) and DeviceListItemContent2 (app.components.DeviceCard): the
 * first commit's card header (DeviceCardContent, compact; the status line by DeviceCard's rules, a running
 * regeneration as its gauge line). A tap runs [onControlAction] (the device opens).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ScreenUtils.DeviceCard(
    device: DeviceDto,
    deviceList: List<DeviceDto>,
    volume: Double,
    selectedDeviceId: String?,
    onControlAction: () -> Unit,
    onSelect: (DeviceDto) -> Unit,
) = DeviceCard(device, deviceList, volume, selectedDeviceId, onControlAction, onSelect as (Any?) -> Unit, currentComposer, 0, 0)

private val deviceListCard: @Composable (DeviceDto, List<DeviceDto>, String?, () -> Unit, (DeviceDto) -> Unit) -> Unit = ::DeviceListCard

/** ScreenUtils.DeviceCard in compiled form: drawn in a restart group that recomposes through DeviceActionInvoker. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ScreenUtils.DeviceCard(
    device: DeviceDto, items: List<*>, amount: Double, label: String?, onClick: () -> Unit,
    onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int,
) {
    val restart = composer.startRestartGroup(-1907524011)
    (deviceListCard as (DeviceDto, List<DeviceDto>, String?, () -> Unit, (DeviceDto) -> Unit, Composer, Int) -> Unit)(
        device, items as List<DeviceDto>, label, onClick, onSelect, restart, 0,
    )
    restart.endRestartGroup()?.updateScope(DeviceActionInvoker(device, items, amount, label, onClick, onSelect, changed, defaults))
}

/** What DeviceActionRunner runs for a card: the open menu closes and the device opens. */
fun ScreenUtils.handleDeviceClick(routes: NavigationRoutes, state: androidx.compose.runtime.MutableState<Boolean>, device: DeviceDto) {
    state.value = false
    routes(device.id)
}

@Suppress("UNUSED_PARAMETER")
@Composable
private fun DeviceListCard(device: DeviceDto, deviceList: List<DeviceDto>, selectedDeviceId: String?, onControlAction: () -> Unit, onSelect: (DeviceDto) -> Unit) {
    val filter = if (device.type == "filter") filterRemaining(device, deviceList) else null
    val catalog = remember { mutableStateOf(FilterCatalogs.catalogFlow.value) }
    val (title, color) = when {
        device.inactiveByTariff -> "Неактивен по тарифу" to Color(0xFFFF9800)
        device.online -> "В сети" to Color(0xFF34C759)
        else -> "Не в сети" to MaterialTheme.colorScheme.onSurfaceVariant
    }
    val gauge = if (device.type == "valve" && device.display?.regenStatus == 1) ValveRegenRemainder(0.0, 0.0, true) else null
    val needsRinse = device.flags?.get("needsSaltColumnRinse")?.jsonPrimitive?.contentOrNull?.trim()?.lowercase() in setOf("1", "true", "yes")
    AppCard(Modifier.fillMaxWidth().clickable(onClick = onControlAction)) {
        Column(Modifier.padding(16.dp)) {
            DeviceCardContent(false, device, filter, title, color, gauge, needsRinse && isSoftener(device).not(), catalog).invoke(this)
        }
    }
}
