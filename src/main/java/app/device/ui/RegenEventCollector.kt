package app.device.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the device's regeneration events (kind 0 stage, 1 rinse, 2 completed, 3 reset); each
 * one makes the device events reload, so the regeneration screen shows the new state.
 */
class RegenEventCollector(private val owner: RegenViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.repository.deviceEvents().refresh()
    }
}
