package app.device.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.codec.CacheStore
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The device as last loaded and the message of the last failed cycle request. */
data class ManualCycleUiState(
    val device: DeviceDto? = null,
    val errorMessage: String? = null,
)

/** Manual cycles of one valve (SetupCoroutine.startManualCycle runs a request and reports it). */
class ManualCycleViewModel(private val store: CacheStore, val deviceId: String) : ViewModel() {
    private val state = MutableStateFlow(ManualCycleUiState())
    val uiState: StateFlow<ManualCycleUiState> = state

    fun currentState(): ManualCycleUiState = state.value

    fun setState(value: ManualCycleUiState) {
        state.value = value
    }

    /** Asks the server to run [cycle] on the device; a failure is kept in the result. */
    suspend fun requestManualCycle(deviceId: String, cycle: String): Result<Unit> {
        // A blank cycle name is refused before anything is sent.
        if (cycle.isBlank()) return Result.failure(IllegalArgumentException("Не выбран цикл"))
        return runCatching {
            store.startManualCycle(deviceId, buildJsonObject { put("cycle", cycle) })
        }
    }

    /** Reloads the device; the error message of an earlier request is cleared on success. */
    fun refresh() {
        viewModelScope.launch {
            runCatching { store.getDevices() }.onSuccess { devices ->
                setState(currentState().copy(device = devices.firstOrNull { it.id == deviceId }, errorMessage = null))
            }
        }
    }
}
