package c5

import androidx.compose.runtime.MutableState
import app.device.ui.DeviceViewModel
import com.garvabex.app.data.device.DeviceDto

/**
 * Click callbacks of the dashboard that close over two values, by [kind]:
 * 5 = the device menu's action: refresh the device the state holds, then clear the state;
 * 14 = the device dialog's confirm: send that device the homing command, then clear the state;
 * 26, 27 = hand the order (26) or client (27) row to its click callback.
 */
class TwoValueCallback(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5, 14 -> {
                val viewModel = first as DeviceViewModel
                val state = second as MutableState<Any?>
                val device = state.value as? DeviceDto
                if (device != null) {
                    if (kind == 5) viewModel.refreshDevice(device.id) else viewModel.sendHomingCommand(device)
                }
                state.value = null
            }
            26, 27 -> (first as (Any?) -> Any?).invoke(second)
            else -> throw IllegalArgumentException("c5.TwoValueCallback kind $kind")
        }
    }
}
