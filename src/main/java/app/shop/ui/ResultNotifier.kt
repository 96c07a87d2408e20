/*
 * Turns a user action into a background device task: each invoke launches a new DeviceCoroutine in
 * the given scope and returns without waiting for it.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.device.ui.DeviceActionTask
import app.device.ui.DeviceCoroutine
import app.marketplace.MarketplaceApiImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResultNotifier(
    private val scope: CoroutineScope,
    private val state: MutableState<Any?>,
    private val source: MarketplaceApiImpl,
    private val id: String,
    private val callback: DeviceActionTask,
    private val pending: MutableState<Any?>,
    private val result: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Both branches pass the same state and callbacks; only the status string differs,
                // and kind 0 sends cancelled.
                scope.launch(block = DeviceCoroutine(state, id, "cancelled", source, callback, pending, result, 8))
            }
            else -> {
                // Every kind other than 0 sends confirmed.
                scope.launch(block = DeviceCoroutine(state, id, "confirmed", source, callback, pending, result, 8))
            }
        }
    }
}
