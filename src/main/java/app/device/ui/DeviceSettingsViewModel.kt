package app.device.ui

import androidx.lifecycle.ViewModel
import app.di.AppContainer

/**
 * The device settings screen's view model: which device it edits and the container its requests
 * go through ([services] is the same container, under the name the save block reads).
 */
class DeviceSettingsViewModel(val deviceId: String, val container: AppContainer) : ViewModel() {
    val services: AppContainer get() = container
}
