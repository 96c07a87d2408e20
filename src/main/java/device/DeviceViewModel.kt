package device

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.AppContainer
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** One stage of the device's regeneration schedule, in schedule order. */
data class RegenStage(val index: Int, val title: String, val ms: Int)

data class RegenRunState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val stages: List<RegenStage> = emptyList(),
    val isRunning: Boolean = false,
    val isStopping: Boolean = false,
)

/**
 * Runs single regeneration stages of one valve (DeviceScreen). A stage is started by an MQTT
 * command on the device's command topic and counts as running for its scheduled duration.
 */
class DeviceViewModel(private val container: AppContainer) : ViewModel() {
    var state by mutableStateOf(RegenRunState())
        private set

    private var device: DeviceDto? = null
    private var stageJob: Job? = null

    /** Loads the device and its regeneration schedule; a failure shows the error with a retry. */
    fun load(deviceId: String) {
        state = state.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            runCatching {
                device = container.cacheManager.store.getDevices().firstOrNull { it.id == deviceId }
                container.cacheManager.getRegenSchedule(deviceId)
            }.onSuccess { stages ->
                state = state.copy(
                    isLoading = false,
                    stages = stages.mapIndexed { index, stage -> RegenStage(index, stage.name, stage.ms) },
                )
            }.onFailure {
                state = state.copy(isLoading = false, errorMessage = it.message ?: "Не удалось загрузить этапы регенерации")
            }
        }
    }

    /** Starts one stage. Ignored while another stage runs or when the device is unknown. */
    fun runStage(deviceId: String, stage: RegenStage) {
        val target = device?.takeIf { it.id == deviceId } ?: return
        if (state.isRunning) return
        publish(target, "{\"type\":\"command\",\"command\":\"regen_stage\",\"stage\":${stage.index},\"durationMs\":${stage.ms},\"timestamp\":${System.currentTimeMillis()}}")
        state = state.copy(isRunning = true)
        stageJob = viewModelScope.launch {
            delay(stage.ms.toLong())
            state = state.copy(isRunning = false)
        }
    }

    /** Stops the running stage on the device and ends the run here. */
    fun stopRegeneration(deviceId: String) {
        val target = device?.takeIf { it.id == deviceId } ?: return
        state = state.copy(isStopping = true)
        publish(target, "{\"type\":\"command\",\"command\":\"regen_stop\",\"timestamp\":${System.currentTimeMillis()}}")
        stageJob?.cancel()
        stageJob = null
        state = state.copy(isRunning = false, isStopping = false)
    }

    private fun publish(target: DeviceDto, payload: String) {
        container.networkConfig.publish("device/${target.type}/${target.code}/command", payload)
    }

    companion object {
        fun factory(context: Context): ViewModelProvider.Factory = viewModelFactory {
            initializer { DeviceViewModel(AppContainer.from(context)) }
        }
    }
}
