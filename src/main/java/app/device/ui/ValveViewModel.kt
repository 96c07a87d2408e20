/*
 * Holds the add-device screen state for a valve, fed by flows from repository.getPreferences():
 * the session type, scan results, the scanning flag and more. init starts all collectors in
 * viewModelScope. Several of them call updateConnection, which marks the device visible when a
 * scanned device's name equals a fixed prefix plus a 12-character code. uiState, state and _state
 * all refer to one MutableStateFlow, so any write shows up in every collector, including the code
 * watcher.
 */
package app.device.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ValveViewModel(
    val repository: AppContainer,
) : ViewModel() {

    /**
     * The code starts empty, so updateConnection reports the device as not visible until a full
     * code is entered.
     */
    private val _uiState = MutableStateFlow(
        AddDeviceUiState(
            selectedType = UserSession.Valve,
            deviceCode = "",
        )
    )
    val uiState: StateFlow<AddDeviceUiState> = _uiState.asStateFlow()
    /** The writable state, as the connect coroutine updates it. */
    val state: MutableStateFlow<AddDeviceUiState> get() = _uiState
    /** The same state as StateUpdater, the scan's collector, writes it. */
    @JvmField val _state: MutableStateFlow<AddDeviceUiState> = _uiState
    /**
     * Only disconnect assigns this job. The scan collector started in init is not stored here, so
     * cancelling scanJob leaves that collector running.
     */
    private var scanJob: Job? = null

    init {
        viewModelScope.launch {
            // Each emitted session type goes through applySelection, which skips removable types.
            repository.getPreferences().getUserType().collect { sessionType ->
                applySelection(sessionType)
            }
        }
        // Запускаем постоянный флоу для обновления списка устройств
        viewModelScope.launch {
            // The scan is started before its results are collected.
            repository.getPreferences().startScan()
            repository.getPreferences().scanResults.collect { scannedDevices ->
                _uiState.update { it.copy(bleDevices = scannedDevices) }
                // Visibility is recomputed against the new device list right after it is stored.
                updateConnection()
            }
        }
        // Пересчитываем видимость устройства при смене состояния сканирования
        viewModelScope.launch {
            // A change in the scanning flag triggers a visibility check even when the device list
            // is unchanged.
            repository.getPreferences().scanning.collect {
                updateConnection()
            }
        }
        // The scan's flag, signal levels and advertised names go into the state through StateUpdater (kinds 0, 2, 3).
        viewModelScope.launch { repository.getPreferences().scanning.collect(StateUpdater(this@ValveViewModel, 0)) }
        viewModelScope.launch { repository.getPreferences().rssiByAddress.collect(StateUpdater(this@ValveViewModel, 2)) }
        viewModelScope.launch { repository.getPreferences().namesByAddress.collect(StateUpdater(this@ValveViewModel, 3)) }
        // Пересчитываем видимость устройства при смене кода
        viewModelScope.launch {
            // A StateFlow emits its current value when collection starts, so this runs once right
            // away. distinctUntilChanged then lets it through only when the code or isCheckingCode
            // changes. The write in updateConnection leaves that pair unchanged, so it does not
            // set off this collector again.
            _uiState.map { it.deviceCode to it.isCheckingCode }.distinctUntilChanged().collect {
                updateConnection()
            }
        }
    }
    
    fun updateConnection() {
        val currentCode = _uiState.value.deviceCode
        // Visibility is checked only for a code of exactly 12 characters. Otherwise it is false.
        val canSearch = currentCode.length == 12
        
        // A code of 11 or 13 characters gives false without looking at the device list.
        val isVisible = if (canSearch) {
            val targetDeviceName = "FlowX_Valve_" + currentCode
            // any stops at the first matching name and returns false for an empty list.
            _uiState.value.bleDevices.any { device ->
                repository.getPreferences().getDeviceName(device) == targetDeviceName
            }
        } else false
        
        // Only the visibility flag is replaced; the rest of the state is copied as it is.
        _uiState.update { it.copy(isDeviceVisibleInBle = isVisible) }
    }

    fun clearState() {
        // Only alertMessage is cleared; the other fields stay as they are.
        _uiState.update { it.copy(alertMessage = null) }
    }

    fun applySelection(sessionType: UserSession) {
        // A removable session type leaves selectedType as it was.
        if (sessionType.removable) return
        
        _uiState.update { it.copy(selectedType = sessionType) }
    }

    fun disconnect() {
        // Cancelling the previous job first keeps at most one collector from this method at a
        // time.
        scanJob?.cancel()
        repository.getPreferences().startScan()
        scanJob = viewModelScope.launch {
            // Unlike the scan collector in init, this one stores the devices without calling
            // updateConnection.
            repository.getPreferences().scanResults.collect { devices ->
                _uiState.update { ui ->
                    ui.copy(bleDevices = devices)
                }
            }
        }
    }

    companion object
}
