/*
 * Connects a Bluetooth device and loads requests, reporting results only through shared state.
 * connectDevice reads a code over BLE, activates and adds it remotely, clears the pending
 * connection, and routes valves to the callback and other types to the handler. loadRequests fills
 * Compose state, and silent mode hides both the spinner and the error.
 */
package app.device.ui

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.MutableState
import app.billing.DeviceLimitException
import app.data.dto.ServiceClient
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DeviceConnectCoroutine {
    suspend fun connectDevice(
        owner: ValveViewModel,
        device: BluetoothDevice,
        callback: (String, Boolean) -> Unit,
        silent: Boolean,
        handler: DeviceActionHandler,
    ) {
        val state = owner.state
        // All three calls share one runCatching, so a failure at any step skips the later steps;
        // the value is the DeviceDto returned by addDevice.
        val result = runCatching {
            val code = owner.repository.bleManager().readDeviceCode(device)
            owner.repository.deviceRemote().activateDevice(code)
            owner.repository.deviceRemote().addDevice(code)
        }
        result.onSuccess { dto: DeviceDto ->
            state.update { it.copy(connectingAddress = null) }
            if (dto.type == "valve") callback(dto.id, silent) else handler()
        }
        result.onFailure { error ->
            if (error is CancellationException) throw error
            state.update {
                it.copy(
                    connectingAddress = null,
                    alertMessage = error.message ?: "Ошибка добавления",
                    isDeviceLimit = error is DeviceLimitException,
                )
            }
        }
    }

    suspend fun loadRequests(
        silent: Boolean,
        loading: MutableState<Boolean>,
        service: ServiceClient,
        requests: MutableState<List<Any>>,
        error: MutableState<String?>,
    ) {
        if (!silent) loading.value = true
        val result = runCatching { service.api.fetchRequests() }
        result.onSuccess { requests.value = it; loading.value = false }
        result.onFailure {
            // The spinner is cleared even when silent, where it was never set.
            loading.value = false
            if (!silent) {
                // Show the error briefly, then clear it
                error.value = "Не удалось загрузить заявки"
                delay(2200)
                error.value = null
            }
        }
    }
}
