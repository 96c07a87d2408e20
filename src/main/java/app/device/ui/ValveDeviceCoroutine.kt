/*
 * Adds a device by id through the screen's remote repository and routes the outcome. A returned
 * device of type valve goes to onValveAdded with its id and the captured valveOpen flag, and any
 * other type goes to onDeviceAdded. On failure other than cancellation, it writes an alert into
 * the screen's state instead of throwing.
 */
package app.device.ui

import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.billing.DeviceLimitException

class ValveDeviceCoroutine(
    val screen: ValveDeviceScreen,
    val deviceId: String,
    val onValveAdded: (String, Boolean) -> Unit,
    val valveOpen: Boolean,
    val onDeviceAdded: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every exception from addDevice ends up in onFailure; only cancellation is rethrown.
        runCatching { screen.repository.deviceRemote().addDevice(deviceId) }
            .onSuccess { device: DeviceDto ->
                if (device.type == "valve") {
                    // Passes on the id of the returned device, not the requested deviceId.
                    onValveAdded(device.id, valveOpen)
                } else {
                    onDeviceAdded()
                }
            }
            .onFailure { error ->
                if (error is CancellationException) throw error
                // update applies the copy against the current value and retries if it changed
                // meanwhile, so concurrent state changes are not overwritten.
                screen.state.update {
                    // Uses a fixed message when the exception carries none. isDeviceLimit sets
                    // DeviceLimitException failures apart from all others.
                    it.copy(
                        alertMessage = error.message
                            ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0434\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e",
                        isDeviceLimit = error is DeviceLimitException,
                    )
                }
            }
    }
}
