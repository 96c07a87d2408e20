package app.device.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// The valve wizard's saves on RegenSettingsViewModel; its first field (deviceAddress) is the
// device id the settings calls use. Each reports null on success or the error text.

/** Saves the automatic regeneration start time (ЧЧ:ММ) and the idle days before it runs. */
fun RegenSettingsViewModel.saveAutoRegeneration(startTime: String?, idleDays: Int, onResult: (String?) -> Unit) {
    if (startTime.isNullOrBlank()) {
        onResult("Укажите время в формате ЧЧ:ММ (например 02:00)")
        return
    }
    viewModelScope.launch {
        enableAutoRegen(startTime.trim(), idleDays, onResult) { onResult(null) }
    }
}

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
