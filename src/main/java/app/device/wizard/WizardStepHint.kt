package app.device.wizard

import androidx.compose.runtime.Composable
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * The hint of wizard step [step] at the foot of a step card (WizardConfigSection); without a
 * loaded config there is no hint to show.
 */
@Composable
fun WizardStepHint(step: Int, config: DeviceWizardConfigDto?) {
    if (config != null) WizardConfigSection(step, config)
}
