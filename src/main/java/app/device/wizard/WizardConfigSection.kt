package app.device.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * The closing section of a wizard card: the hint text and image that [config] holds for [step]
 * (DeviceWizardUi.StepHint); nothing is drawn when the config has neither.
 */
@Composable
fun WizardConfigSection(step: Int, config: DeviceWizardConfigDto) =
    DeviceWizardUi.StepHint(step, config, currentComposer, 0)
