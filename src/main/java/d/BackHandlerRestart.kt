package d

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi

/** Restart lambda of DeviceWizardUi.BackHandler. */
class BackHandlerRestart(
    private val enabled: Boolean,
    private val onBack: () -> Any?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.BackHandler(enabled, onBack, composer, updateChangedFlags(changed or 1), defaults)
    }
}
