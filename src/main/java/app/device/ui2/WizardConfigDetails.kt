package app.device.ui2

import androidx.compose.runtime.Composable
import app.device.wizard.WizardConfigSection
import com.garvabex.app.data.device.DeviceWizardConfigDto

/** The closing hint of a wizard card for [step]; nothing while the config is not loaded. */
@Composable
fun WizardConfigDetails(step: Int, config: DeviceWizardConfigDto?) {
    if (config != null) WizardConfigSection(step, config)
}
