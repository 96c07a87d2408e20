/*
 * Renders one lazy-list row as a DeviceCard. It takes the device at the given index and adds the
 * section's device map, the volume from the view model and the selected id. Control actions and
 * selection go to DeviceActionRunner and DeviceSelectLambda, which share the expanded and
 * selectedDevice states.
 */
package app.device.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dispatch.ScreenUtils
import com.garvabex.app.data.device.DeviceDto

class DeviceItemLambda(
    private val devices: ArrayList<DeviceDto>,
    private val section: DeviceListState,
    private val calculator: DeviceViewModel,
    private val selectedDevice: MutableState<DeviceDto?>,
    private val callbacks: NavigationRoutes,
    private val expanded: MutableState<Boolean>,
    private val enabled: Boolean,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within devices, or this lookup throws.
        val device = devices[index]
        val connectedMap = section.devices
        val battery = calculator.getDeviceVolume(device)
        // Null while no device is selected.
        val selectedId = selectedDevice.value?.id
        // Kind 0 maps to 1 for both callbacks; every other kind maps to 2.
        ScreenUtils.DeviceCard(
            device = device,
            deviceList = connectedMap,
            volume = battery,
            selectedDeviceId = selectedId,
            onControlAction = DeviceActionRunner(
                kind = if (kind == 0) 1 else 2,
                device = device,
                routes = callbacks,
                state = expanded,
            ),
            onSelect = DeviceSelectLambda(
                mode = if (kind == 0) 1 else 2,
                selected = enabled,
                device = device,
                selection = selectedDevice,
            ),
        )
    }
}
