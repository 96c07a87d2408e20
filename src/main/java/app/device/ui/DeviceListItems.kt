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
import devices.deviceTypeLabel

/**
 * The device list's items: one card a device (name, kind, online state) that opens the device,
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
        AppCard(Modifier.fillMaxWidth().clickable { navigation(device.id) }) {
            Text(device.name, Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp))
            Text(
                deviceTypeLabel(device) + " · " + if (device.online) "в сети" else "не в сети",
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            )
        }
    }
    if (canEdit) item { TextButton(onClick = callbacks.onAddDevice) { Text("Добавить устройство") } }
}
