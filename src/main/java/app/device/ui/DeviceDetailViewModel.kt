package app.device.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * The device screens name the device view model DeviceDetailViewModel; ViewModelFactory builds it
 * as DeviceViewModel.
 */
typealias DeviceDetailViewModel = DeviceViewModel

/** The screens read the current state under these names as well. */
val DeviceViewModel.state: DevicesUiState get() = uiState

@JvmName("currentStateOf")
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

/**
 * Deletes the device from a running coroutine (the billing slot list); a rejected session (401)
 * goes through handleUnauthorized, any other failure becomes the screen error.
 */
suspend fun DeviceViewModel.removeDevice(id: String, onUnauthorized: () -> Unit) {
    runCatching { services.cacheManager.deleteDevice(id, false) }
        .onSuccess {
            removeDevice(id)
            updateState(uiState.copy(devices = uiState.devices.filterNot { it.id == id }))
        }
        .onFailure { e ->
            if ((e as? retrofit2.HttpException)?.code() == 401) handleUnauthorized(onUnauthorized)
            else updateState(uiState.copy(error = e.message ?: "Не удалось удалить устройство"))
        }
}

/**
 * The paused-devices card's "Оставить один": the billing service keeps the chosen device in the
 * plan's slot, then the list and the plan are loaded again.
 */
fun DeviceViewModel.keepDevice(id: String) {
    viewModelScope.launch {
        runCatching { services.billingRepository.selectDevice(id) }
            .onSuccess { handleUnauthorized() }
            .onFailure { updateState(uiState.copy(error = it.message)) }
    }
}

/**
 * Saves picked device parameters through the settings update; savingState stays true until the
 * server answers, either way.
 */
fun saveDeviceParams(viewModel: DeviceDetailViewModel, device: DeviceDto, savingState: MutableState<Boolean>, params: JsonObject) {
    savingState.value = true
    viewModel.updateDeviceSettings(device.id, params, false, { savingState.value = false }, { savingState.value = false })
}

/** The water-analysis editor calls submitWaterAnalysis under this name. */
fun updateDeviceSettings(
    viewModel: DeviceDetailViewModel,
    dto: DeviceDto,
    errorState: MutableState<*>,
    ironLevel: String,
    waterHardness: String,
    manganeseLevel: String,
    chlorineLevel: String,
    phLevel: String,
) {
    @Suppress("UNCHECKED_CAST")
    submitWaterAnalysis(viewModel, dto, errorState as MutableState<String?>, ironLevel, waterHardness, manganeseLevel, chlorineLevel, phLevel)
}

/**
 * The cancel-regeneration confirm (DeviceToggleAction kinds 0 and 2): asks the server for a
 * cancel plan from the valve's regeneration schedule. The device stays marked as cancel-pending
 * while the plan runs; a failure clears the mark and shows the error.
 */
suspend fun DeviceViewModel.updateDeviceFlow(device: DeviceDto) {
    val repository = services.deviceApi()
    val display = device.display
    try {
        val stages = ArrayList(repository.getRegenSchedule(device.id))
        repository.createRegenCancelPlan(
            device.id,
            stages,
            display?.regenCurrentSlot ?: 0,
            display?.volume ?: 0.0,
            1,
        )
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        setDeviceSelected(device.id, false)
        updateState(uiState.copy(error = e.message ?: "Не удалось отменить регенерацию"))
        return
    }
    refreshDevice(device.id)
}

/**
 * After a regeneration start was recorded (DeviceToggleAction kind 1): the device's regeneration
 * cycle is started (a failure becomes the screen error), then the list is loaded again.
 */
suspend fun DeviceViewModel.loadDevicesAfterToggle(device: DeviceDto) {
    RunActionLambda({ r -> r.exceptionOrNull()?.let { updateState(uiState.copy(error = it.message ?: "Не удалось запустить")) } },
        this, device.id, "regeneration", null)(viewModelScope)
    loadDevices()
    refreshDevice(device.id)
}
