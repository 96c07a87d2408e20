package app.device.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

/**
 * The wizard screen's status-polling effect (keyed on the step): PollingLoopCoroutine on the Wi-Fi
 * view model, in the LaunchedEffect block form the compiled screen passes (the continuation slot is
 * unused when the effect is built).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun wifiPollingEffect(viewModel: WifiSetupViewModel, step: MutableIntState, continuation: Any?): (Any?, Any?) -> Any? {
    val block: suspend CoroutineScope.() -> Unit = { PollingLoopCoroutine(viewModel, step).run() }
    return block as (Any?, Any?) -> Any?
}
