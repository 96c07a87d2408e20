package app.device.ui

import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.launch

/**
 * The device screens name the device view model DeviceDetailViewModel; ViewModelFactory builds it
 * as DeviceViewModel.
 */
typealias DeviceDetailViewModel = DeviceViewModel

/** The screens read the current state under these names as well. */
val DeviceViewModel.state: DevicesUiState get() = uiState

fun DeviceViewModel.getState(): DevicesUiState = uiState

fun DeviceViewModel.currentState(): DevicesUiState = uiState

val DeviceViewModel.container: AppContainer get() = services

fun DeviceViewModel.mergeVolumes(devices: List<DeviceDto>): Map<String, Double> =
    DeviceViewModel.mergeVolumes(devices, this)

/** Session retry without a navigation outcome. */
fun DeviceViewModel.handleUnauthorized() = handleUnauthorized {}

/**
 * Deletes the device on the server; on success it leaves the list, on failure onError gets the
 * server's message.
 */
fun DeviceViewModel.removeDevice(id: String, onDone: () -> Unit, onError: (String) -> Unit) {
    viewModelScope.launch {
        runCatching { services.cacheManager.deleteDevice(id, false) }
            .onSuccess {
                removeDevice(id)
                updateState(uiState.copy(devices = uiState.devices.filterNot { it.id == id }))
                onDone()
            }
            .onFailure { onError(it.message ?: "Не удалось удалить устройство") }
    }
}
