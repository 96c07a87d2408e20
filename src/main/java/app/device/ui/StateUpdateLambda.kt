package app.device.ui

import androidx.compose.runtime.MutableState

/**
 * A request's error callback on one screen state, by kind: 2 raises the failure flag (the device
 * delete's, DeviceEventLambda kind 0), whatever the message.
 */
class StateUpdateLambda(
    @Suppress("unused") private val kind: Int,
    private val state: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(message: String) {
        state.value = true
    }
}
