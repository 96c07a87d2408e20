package app.device.ui

import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import app.support.FormatUtils
import app.text.estimateResinKgPerRegeneration
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.ValveBrandOptionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The valve wizard's saves on RegenSettingsViewModel; its first field (deviceAddress) is the
// device id the settings calls use. Each reports null on success or the error text.

/**
 * The wizard's automatic regeneration save (DeviceEventLambda kind 2, step 5): the start time
 * (ЧЧ:ММ) and the idle days before it runs; onResult on success, onError with the error text.
 */
@Suppress("UNUSED_PARAMETER")
fun SaveScheduleTask(
    startTime: String,
    idleDays: Int,
    viewModel: RegenSettingsViewModel,
    onResult: () -> Unit,
    onError: (String?) -> Unit,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.enableAutoRegen(startTime, idleDays, onError, onResult)
}

/**
 * Wizard step 6's Next: subscribes the MQTT client to its device topics again, so the broker
 * hands the retained status (with the Wi-Fi state) over once more.
 */
fun RegenSettingsViewModel.refreshWifiState() = container.getNetworkConfig().resubscribeAll()

/** Saves the device's address; a blank address is left out of the patch. */
fun RegenSettingsViewModel.saveAddress(address: String?, onResult: (String?) -> Unit) {
    viewModelScope.launch {
        runCatching { container.deviceApi().updateDeviceDetails(deviceAddress, null, null, address?.trim()?.ifEmpty { null }) }
            .onSuccess { onResult(null) }
            .onFailure { onResult(it.message ?: "Ошибка сохранения") }
    }
}

/** Saves the device's address (null leaves it out of the patch); reports the error text on failure. */
suspend fun RegenSettingsViewModel.submitSettings(address: String?, onSuccess: () -> Any?, onError: (Any?) -> Unit) {
    runCatching { container.deviceApi().updateDeviceDetails(deviceAddress, null, null, address) }
        .onSuccess { onSuccess() }
        .onFailure { onError(it.message ?: "Ошибка сохранения") }
}

/** The container and the device id under the names the wizard's save blocks read. */
val RegenSettingsViewModel.repository: AppContainer get() = container
val RegenSettingsViewModel.storageKey: String get() = deviceAddress

/** The wizard's save (saveRegenDevice): its payload merges into the device settings, with the wizard marked completed or not. */
suspend fun app.device.codec.DeviceRemoteRepository.updateDeviceSettings(id: String, payload: JsonObject, wizardCompleted: Boolean) =
    updateDeviceSettings(id, JsonObject(payload + ("wizardCompleted" to JsonPrimitive(wizardCompleted))), merge = true)

/** Salt per regeneration for the column and resin amount (the resin estimate, kg). */
fun FormatUtils.saltConsumptionPerRegeneration(resinSize: String?, resinAmountLiters: Double?): Double =
    estimateResinKgPerRegeneration(resinSize, resinAmountLiters)

/**
 * Saves the valve wizard's setup (steps 1 to 3) and reports null or the error text. Multi-layer
 * (oxidizer) columns save the three layers (SaveDeviceSuspend); single-layer columns save the
 * resin, salt tank and salt stock (saveRegenDevice). Residents and water per person come from
 * step 3.
 */
fun RegenSettingsViewModel.saveValveSetup(
    device: DeviceDto,
    brand: ValveBrandOptionDto?,
    model: String?,
    isMultiLayer: Boolean,
    column: String?,
    layers: List<String?>?,
    layerDepths: List<String?>?,
    columnLength: String?,
    depth: String?,
    slotCount: Int,
    time: String?,
    stageCount: Int,
    stageTime: String?,
    onResult: (String?) -> Unit,
) {
    viewModelScope.launch {
        if (isMultiLayer) {
            SaveDeviceSuspend(
                stageTime.orEmpty(), brand?.name.orEmpty(), model.orEmpty(), column.orEmpty(),
                layerDepths.orEmpty().map { it.orEmpty() }, layers.orEmpty().map { it.orEmpty() }, stageCount,
                DeviceSettingsViewModel(device.id, container), { onResult(null) }, { onResult(it) },
            ).invoke(this)
        } else {
            saveRegenDevice(
                stageTime.orEmpty(), depth.orEmpty(), column.orEmpty(), time.orEmpty(), brand?.name.orEmpty(),
                model.orEmpty(), columnLength.orEmpty(), slotCount, true, stageCount,
                { onResult(null) }, { onResult(it) },
            )
        }
    }
}
