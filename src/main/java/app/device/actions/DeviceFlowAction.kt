package app.device.actions

import app.device.ui.DeviceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The device view model's collector of the device store (DeviceRetryAction kind 0): each new
 * state of the store (the valves the BLE scan found) reloads the device list, so a device that
 * just came up shows its current state.
 */
class DeviceFlowAction(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val owner: DeviceViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Unit {
    private var last: Any? = null

    override suspend fun invoke(state: Any?) {
        // The first state is the one the view model starts with; only changes reload.
        val previous = last
        last = state
        if (previous == null || previous == state) return
        owner.loadDevices()
    }
}
