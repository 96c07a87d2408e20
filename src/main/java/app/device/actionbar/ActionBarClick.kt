package app.device.actionbar

import androidx.compose.runtime.MutableState
import app.device.data.DeviceService
import app.device.ui.DeviceDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One button of the device action bar: runs its action on the service while busy is set. */
class ActionBarClick(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val service: DeviceService,
    private val deviceId: String,
    private val details: DeviceDetails,
    private val message: MutableState<String?>,
    private val error: MutableState<String?>,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        busy.value = true
        error.value = null
        scope.launch {
            runCatching { service.run(action, deviceId, details) }
                .onSuccess { message.value = it }
                .onFailure { error.value = it.message }
            busy.value = false
        }
    }
}
