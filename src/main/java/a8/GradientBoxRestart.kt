package a8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.device.ui2.DeviceWizardUi

/** Restart lambda of DeviceWizardUi.GradientBox (kind 0); the default mask is handed on as stored. */
class GradientBoxRestart(
    private val modifier: Modifier,
    private val content: f1.a_2,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.GradientBox(modifier, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
