package app.device.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The valve pairing steps are the scan states of the device setup. */
typealias PairingPhase = DeviceScanState

/**
 * What the valve pairing screen shows. isConnected is the server's online flag for the device;
 * isPhaseLocked keeps the BLE scan loop from moving the phase back once the device is online.
 */
data class ValvePairingUiState(
    val phase: PairingPhase = PairingPhase.IDLE,
    val statusMessage: String = "",
    val nearbyDevices: List<String> = emptyList(),
    val isDeviceFound: Boolean = false,
    val isConnected: Boolean = false,
    val isPhaseLocked: Boolean = false,
    val showNotFoundHint: Boolean = false,
)

/**
 * Pairing of the valve with the given code. The scan loop and the timed status checks
 * (DeviceTaskCoroutine cases 6 and 5) write into _state.
 */
class ValvePairingViewModel(val repository: AppContainer, val code: String) : ViewModel() {
    val _state = MutableStateFlow(ValvePairingUiState())
    val state: StateFlow<ValvePairingUiState> = _state.asStateFlow()

    /** When the BLE connection was made, in epoch ms; 0 while there is none. */
    var connectedAt = 0L

    /**
     * Asks the server whether the device with this code is online. An online device locks the
     * phase at ONLINE; a failed request or a device not yet listed leaves the state as it is.
     */
    fun checkStatus() {
        viewModelScope.launch {
            val devices = runCatching { repository.cacheManager.store.getDevices() }.getOrNull() ?: return@launch
            val device = devices.firstOrNull { it.code == code } ?: return@launch
            if (device.isOnline) {
                _state.update { it.copy(phase = PairingPhase.ONLINE, isConnected = true, isPhaseLocked = true) }
            }
        }
    }
}
