package app.device.ui

import kotlin.coroutines.cancellation.CancellationException

/**
 * DeviceActionFunction kind 15: saves the device's address typed on the regeneration settings
 * screen (null leaves it out of the patch); [onError] gets the server's message or a fixed text.
 */
suspend fun RegenSettingsViewModel.submitSettings(address: String?, onSuccess: () -> Any?, onError: (String) -> Unit) {
    try {
        container.deviceApi().updateDeviceDetails(deviceAddress, null, null, address)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onError(e.message ?: "Ошибка сохранения")
        return
    }
    onSuccess()
}

/**
 * DeviceActionFunction kind 0: adds the valve found by the BLE scan (DeviceConnectCoroutine reads
 * its code, activates and adds it); a valve is reported to [onAdded] with [silent], any other
 * type runs [onOtherType].
 */
suspend fun ValveViewModel.connect(
    device: android.bluetooth.BluetoothDevice,
    onAdded: ConnectionConfig,
    silent: Boolean,
    onOtherType: DeviceActionHandler,
) = DeviceConnectCoroutine().connectDevice(this, device, onAdded, silent, onOtherType)
