/*
 * When stepState.e() returns 6, it starts status polling on the view model and polls five times
 * with growing pauses; otherwise it stops polling.
 */
package app.device.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class PollingLoopCoroutine(
    val viewModel: WifiSetupViewModel,
    val stepState: MutableIntState
) {
    suspend fun run() {
        if (stepState.e() == 6) {
            viewModel.startStatusPolling()
            for (index in 0 until 5) {
                viewModel.pollStatus()
                // The pauses grow by 250 ms each time: 250, 500, 750, 1000 and 1250, or 3.75 s in
                // all.
                delay(250L * (index + 1))
            }
        } else {
            viewModel.stopStatusPolling()
        }
    }
}
