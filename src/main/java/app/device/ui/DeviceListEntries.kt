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
import androidx.compose.ui.platform.UriHandler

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
    uiController: UriHandler,
    context: Context,
    selectedDevice: androidx.compose.runtime.MutableState<com.garvabex.app.data.device.DeviceDto?>,
    footer: List<app.device.BasketFooterItem>,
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
    // The first commit's items (DeviceItemLambda): ScreenUtils.DeviceCard a device, a tap opens it.
    val devices = ArrayList(state.devices)
    val item = DeviceItemLambda(devices, state, viewModel, selectedDevice, navigation, menuExpanded, canEdit, 0)
    // Called directly: the class's Function4 bridge takes (Object, Object, Composer, int), not the erased interface form.
    items(devices.size, key = { devices[it].id }) { index -> item.invoke(this, index) }
    if (canEdit) item { TextButton(onClick = callbacks.onAddDevice) { Text("Добавить устройство") } }
    // The list's footer (FooterLoader.loadDevicesListFooter): the promo blocks placed under it.
    if (footer.isNotEmpty()) item { components.PromoBlocks(footer, uiController, remember { mutableStateOf<Any?>(null) }) }
}
