package c8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceDto

/** Restart lambda of DeviceWizardScreen: runs it again with the captured arguments. */
class DeviceWizardScreenRestart(
    private val deviceId: String,
    private val device: DeviceDto,
    private val advanced: Boolean,
    private val callbacks: () -> Any?,
    private val navigator: app.http.UiAction,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.DeviceWizardScreen(deviceId, device, advanced, callbacks, navigator, composer, updateChangedFlags(changed or 1))
    }
}
