package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi

/** Restart lambda of DeviceWizardRoute: runs it again with the captured arguments. */
class DeviceWizardRouteRestart(
    private val deviceId: String,
    private val advanced: Boolean,
    private val callbacks: () -> Any?,
    private val navigator: app.http.UiAction,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.DeviceWizardRoute(deviceId, advanced, callbacks, navigator, composer, updateChangedFlags(changed or 1))
    }
}
