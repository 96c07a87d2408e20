package app.device.ui

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The add-device screen's two ways to add a device: by the code read over BLE and by the typed
// code. A valve goes to onValveAdded with its id and whether it was added as an oxidizer; any
// other device runs onDeviceAdded.

/** Reads the code of [device] over BLE, then activates and adds it; the row shows as connecting. */
fun ValveViewModel.connectToDevice(device: BluetoothDevice, onValveAdded: (String, Boolean) -> Unit, onDeviceAdded: DeviceActionHandler2) {
    state.update { it.copy(connectingAddress = device.address) }
    val oxidizer = state.value.selectedType == ComponentKind.Oxidizer
    viewModelScope.launch { DeviceConnectCoroutine().connectDevice(this@connectToDevice, device, onValveAdded, oxidizer, onDeviceAdded) }
}

/**
 * Adds the device by its typed code; runs only for a 12-character code that the server has
 * validated and that a nearby device advertises.
 */
fun ValveViewModel.addDeviceByCode(onValveAdded: (String, Boolean) -> Unit, onDeviceAdded: () -> Unit) {
    val current = state.value
    if (current.deviceCode.length == 12 && current.serverValidatedCode && current.isDeviceVisibleInBle) {
        val oxidizer = current.selectedType == ComponentKind.Oxidizer
        viewModelScope.launch(block = ValveDeviceCoroutine(this, current.deviceCode, onValveAdded, oxidizer, onDeviceAdded))
    }
}

/**
 * The typed device code: a 12-character code is checked with the server (activate, as the BLE
 * path does before adding); the check ends with the answer or the failure's message. Any other
 * length is not validated. An answer for a code that has been changed meanwhile is dropped.
 */
fun ValveViewModel.onDeviceCodeChanged(code: String) {
    val complete = code.length == 12
    state.update { it.copy(deviceCode = code, isCheckingCode = complete, serverValidatedCode = false, alertMessage = null) }
    if (!complete) return
    viewModelScope.launch {
        runCatching { repository.deviceRemote().activateDevice(code) }
            .onSuccess { answer ->
                state.update { if (it.deviceCode == code) it.copy(isCheckingCode = false, serverValidatedCode = answer.isValid) else it }
            }
            .onFailure { e ->
                state.update { if (it.deviceCode == code) it.copy(isCheckingCode = false, alertMessage = e.message) else it }
            }
    }
}
