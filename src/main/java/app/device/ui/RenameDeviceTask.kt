package app.device.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The wizard's rename effect body (DeviceRenameAction mode 0): sends the device's name to the
 * server under the view model's device id. A blank name falls back to the device code. A failed
 * request is dropped; the wizard has no error slot for it.
 */
@Suppress("UNUSED_PARAMETER")
fun RenameDeviceTask(
    viewModel: RegenSettingsViewModel,
    code: String,
    name: String,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    runCatching {
        viewModel.container.deviceApi().updateDeviceDetails(viewModel.deviceAddress, name.trim().ifEmpty { code }, null, null)
    }
}
