/*
 * Composable callback that renders DeviceWizardUi.StepHint for the stored wizard step and config.
 * Both modes make the same call, passing the stored changed flags with bit 1 set through
 * updateChangedFlags instead of the caller's.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceWizardConfigDto

class DeviceWizardLambda(
    private val wizardStep: Int,
    private val config: DeviceWizardConfigDto,
    private val changed: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> DeviceWizardUi.StepHint(wizardStep, config, composer, updateChangedFlags(this.changed or 1))
            else -> DeviceWizardUi.StepHint(wizardStep, config, composer, updateChangedFlags(this.changed or 1))
        }
    }
}
