/*
 * Runs a device toggle from a confirm dialog, as a no-argument callback whose branch is picked by
 * type. Every branch first closes the dialog, and work runs only for valves whose billingPaused is
 * not true (null counts as not paused). Type 0 and every other type except 1 behave the same: they
 * mark the device selected and launch updateDeviceFlow. Type 1 stores the current time under both
 * the device id and code, adds the id to regenCancelPendingIds, and then reloads devices.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.launch

class DeviceToggleAction(
    private val viewModel: DeviceViewModel,
    private val device: DeviceDto,
    private val showConfirmDialog: MutableState<Boolean>,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                showConfirmDialog.value = false
                viewModel.setDeviceSelected(device.id, true)
                if (device.type == "valve" && device.billingPaused != true) {
                    viewModel.viewModelScope.launch {
                        viewModel.updateDeviceFlow(device)
                    }
                }
                return Unit
            }

            1 -> {
                showConfirmDialog.value = false
                val container = viewModel.services
                if (device.type == "valve" && device.billingPaused != true) {
                    val now = System.currentTimeMillis()
                    // The same timestamp is saved twice, keyed once by id and once by code.
                    container.locals().save(now, device.id)
                    container.locals().save(now, device.code)
                    // The result is turned into a set, so a pending id appears only once even when
                    // it is added again.
                    viewModel.updateState(
                        viewModel.uiState.copy(
                            regenCancelPendingIds = mf.h0_2.Q(viewModel.uiState.regenCancelPendingIds, device.id).toSet()
                        )
                    )
                    // The pending id is already in uiState before the reload starts.
                    viewModel.viewModelScope.launch {
                        viewModel.loadDevicesAfterToggle(device)
                    }
                }
                return Unit
            }

            else -> {
                showConfirmDialog.value = false
                viewModel.setDeviceSelected(device.id, true)
                if (device.type == "valve" && device.billingPaused != true) {
                    viewModel.viewModelScope.launch {
                        viewModel.updateDeviceFlow(device)
                    }
                }
                return Unit
            }
        }
    }
}
