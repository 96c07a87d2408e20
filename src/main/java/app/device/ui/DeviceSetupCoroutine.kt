/*
 * Provisions a valve in several steps: it fetches the valve's password, publishes a setup_wifi
 * command to the device's command topic, waits for the valve to advertise over Bluetooth, and
 * writes the password through a BLE setup session. On success the device is set to
 * isConfigured=false in the view model state and onDone runs. Any other exception stops the scan
 * and is reported through onError, while cancellation stops the scan and is rethrown.
 */
package app.device.ui

import android.bluetooth.BluetoothDevice
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun deviceSetupCoroutine(
    viewModel: DeviceDetailViewModel,
    deviceDto: DeviceDto,
    onDone: () -> Unit,
    onError: (String) -> Unit,
) {
    val appContainer = viewModel.services
    val deviceApi = appContainer.getCacheManager()
    val bleManager = appContainer.getPreferences()
    try {
        val credentialsResponse = deviceApi.getFilterPassword(deviceDto.id)
        // A failure here is ignored; the setup goes on.
        runCatching { deviceApi.api.prepareDeviceSetup(deviceDto.code) }

        appContainer.getNetworkConfig().connect()
        appContainer.getNetworkConfig().publish(
            "device/${deviceDto.type}/${deviceDto.code}/command",
            """{"type":"command","command":"setup_wifi","timestamp":${System.currentTimeMillis()}}""",
        )
        // Gives the valve 12 seconds to act on the command before scanning starts.
        delay(12000)

        bleManager.startScan()

        val searchName = "FlowX_Valve_${deviceDto.code}"
        var bleDevice: BluetoothDevice? = null
        val scanEnd = System.currentTimeMillis() + 50_000
        // Polls the scan results every half second for up to 50 seconds until a device advertises
        // the expected name.
        while (System.currentTimeMillis() < scanEnd && bleDevice == null) {
            bleDevice = bleManager.scanResults.value.find {
                bleManager.getDeviceName(it) == searchName
            }
            if (bleDevice == null) {
                delay(500)
                // Restart the scan roughly every 10 seconds.
                if ((scanEnd - System.currentTimeMillis()) % 10_000 < 600) {
                    bleManager.stopScan()
                    delay(200)
                    bleManager.startScan()
                }
            }
        }
        bleManager.stopScan()
        if (bleDevice == null) throw IllegalStateException("Клапан не включил Bluetooth. Он должен быть онлайн и рядом с телефоном.")

        if (!bleManager.connectSetupSession(bleDevice)) throw IllegalStateException("Не удалось подключиться к клапану")
        // The finally closes the setup session even if the write throws.
        try {
            bleManager.writeMqttPassword(bleDevice, credentialsResponse.password)
        } finally {
            bleManager.disconnectSetupSession()
        }

        val currentState = viewModel.uiState
        viewModel.updateState(currentState.copy(
            devices = currentState.devices.map { if (it.id == deviceDto.id) it.copy(isConfigured = false) else it },
        ))
        onDone()
    } catch (exception: CancellationException) {
        // Stops the scan, then rethrows so that coroutine cancellation still propagates to the
        // caller.
        bleManager.stopScan()
        throw exception
    } catch (exception: Exception) {
        bleManager.stopScan()
        onError(exception.message ?: "Не удалось записать пароль")
    }
}
