/*
 * Turns the wizard's raw text inputs into a JSON settings payload and sends it with the wizard
 * marked as completed. Decimal commas are replaced with points before values are parsed or sent.
 * If the call throws, onError gets the error message, or a fixed fallback text when the message is
 * null. Otherwise onSaved runs.
 */
package app.device.ui

import app.support.FormatUtils
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Sends the wizard settings of the device and reports the outcome through the callbacks. */
internal suspend fun RegenSettingsViewModel.saveRegenDevice(
    label: String,
    localResinAmountInput: String,
    localColumnSizeInput: String,
    localSaltStockInput: String,
    brandName: String,
    modelName: String,
    localResinTypeInput: String,
    saltTankVolumeLiters: Int,
    isNominalSaltStock: Boolean,
    parsedResidents: Int,
    onSaved: () -> Unit,
    onError: (String) -> Unit,
) {
    // The water volume is parsed from label. For example, "1,5" becomes 1.5, while text that does
    // not parse, such as "abc", falls back to 0.5.
    val parsedWaterVolume = label.replace(',', '.').toDoubleOrNull() ?: 0.5
    val parsedResinCapacity = localResinAmountInput.replace(',', '.').toDoubleOrNull()
    val computedSaltConsumptionKg = FormatUtils.saltConsumptionPerRegeneration(resinSize = localColumnSizeInput, resinAmountLiters = parsedResinCapacity)
    val trimmedSaltStock = localSaltStockInput.trim()
    val wizardPayload = buildJsonObject {
        put("brandName", brandName)
        put("modelName", modelName)
        put("columnSize", localColumnSizeInput)
        put("resinType", localResinTypeInput)
        put("resinAmount", localResinAmountInput)
        put("saltTankVolume", saltTankVolumeLiters)
        // A blank stock leaves out both stock keys. The nominal key is added only alongside the
        // regular one, holds the same value and is sent as text.
        if (trimmedSaltStock.isNotEmpty()) {
            val stockKg = trimmedSaltStock.replace(',', '.')
            put("saltStockKg", stockKg)
            if (isNominalSaltStock) {
                put("saltNominalStockKg", stockKg)
            }
        }
        put("residentsCount", parsedResidents)
        put("waterVolume", parsedWaterVolume)
        // Only a positive computed consumption is sent, so a zero or negative result leaves the
        // key out.
        if (computedSaltConsumptionKg > 0.0) {
            put("saltConsumptionKgPerRegeneration", computedSaltConsumptionKg)
        }
    }
    runCatching {
        repository.deviceApi().updateDeviceSettings(id = storageKey, payload = wizardPayload, wizardCompleted = true)
    }.onSuccess { onSaved() }
        .onFailure { error -> onError(error.message ?: "Ошибка сохранения") }
}
