package b0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi

/** Restart lambda of DeviceWizardUi.SecuritySettingsDialog (kind 19): runs it again with the captured arguments. */
@Suppress("UNUSED_PARAMETER")
class v_2(
    private val storage: m7.f_2,
    private val onDismiss: () -> Any?,
    private val onSettingsChanged: () -> Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.SecuritySettingsDialog(storage, onDismiss, onSettingsChanged, composer, updateChangedFlags(changed or 1))
    }
}
