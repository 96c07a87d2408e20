/*
 * Captures every argument of one DeviceScreen call so that the call can be replayed later against
 * a new Composer. invoke forwards all captured values and defaultFlags unchanged.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import screens.DeviceScreen

/** Restart lambda that calls [DeviceScreen] again with the captured arguments. */
class DeviceScreenContent2(
    private val modifier: Modifier,
    private val title: String,
    private val model: WifiSetupViewModel,
    private val uiState: WiFiSetupUiState,
    private val onRetry: () -> Unit,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, n: Int) {
        // The parameter n is not used. Instead, the captured changedFlags, with bit 0 set, pass
        // through updateChangedFlags before the replay.
        val changed = updateChangedFlags(changedFlags or 1)
        DeviceScreen(
            modifier, title, model, uiState, onRetry, enabled, loading,
            composer, changed, defaultFlags,
        )
    }
}
