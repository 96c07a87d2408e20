package app.device.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.billing.BillingMeDto
import components.AppCard
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.device.codec.FilterCatalogs
import devices.isSoftener
import filters.filterRemaining
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The device list's items: one card a device (DeviceCardContent's header) that opens the device,
 * and the add-device button; with no devices, a line that says so above the button. Devices paused
 * over the plan's limit get the paused-devices card first.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.DeviceListContent(
    billing: BillingMeDto,
    state: DevicesUiState,
    menuExpanded: androidx.compose.runtime.MutableState<Boolean>,
    showDeleteDialog: androidx.compose.runtime.MutableState<Boolean>,
    canEdit: Boolean,
    callbacks: DeviceScreenCallbacks,
    viewModel: DeviceDetailViewModel,
    showRenameDialog: androidx.compose.runtime.MutableState<Boolean>,
    navigation: NavigationRoutes,
    showInfoSheet: androidx.compose.runtime.MutableState<Boolean>,
    uiController: j2.k1_2,
    context: Context,
) {
    // Devices over the plan's limit are paused: pay, or keep one (DeviceCardContent2).
    billing.slotChoice?.takeIf { it.needed == true || it.locked == true }?.let { choice ->
        item {
            AppCard(Modifier.fillMaxWidth()) {
                DeviceCardContent2(callbacks.onBilling, MaterialTheme.colorScheme.primary.value.toLong(), choice.needed == true, choice) {
                    viewModel.keepDevice(it.id)
                }.invoke(this, currentComposer, 0)
            }
        }
    }
    if (state.devices.isEmpty()) item { Text("Устройств пока нет", Modifier.padding(8.dp)) }
    items(state.devices, key = { it.id }) { device ->
        // The first commit's card header (DeviceCardContent, compact): the status line follows
        // DeviceCard's rules; a running regeneration is its gauge line.
        val filter = if (device.type == "filter") filterRemaining(device, state.devices) else null
        val catalog = remember { mutableStateOf(FilterCatalogs.catalogFlow.value) }
        val (title, color) = when {
            device.inactiveByTariff -> "Неактивен по тарифу" to Color(0xFFFF9800)
            device.online -> "В сети" to Color(0xFF34C759)
            else -> "Не в сети" to MaterialTheme.colorScheme.onSurfaceVariant
        }
        val gauge = if (device.type == "valve" && device.display?.regenStatus == 1) ValveRegenRemainder(0.0, 0.0, true) else null
        val needsRinse = device.flags?.get("needsSaltColumnRinse")?.jsonPrimitive?.contentOrNull?.trim()?.lowercase() in setOf("1", "true", "yes")
        AppCard(Modifier.fillMaxWidth().clickable { navigation(device.id) }) {
            Column(Modifier.padding(16.dp)) {
                DeviceCardContent(false, device, filter, title, color, gauge, needsRinse && isSoftener(device).not(), catalog).invoke(this)
            }
        }
    }
    if (canEdit) item { TextButton(onClick = callbacks.onAddDevice) { Text("Добавить устройство") } }
}
