package app.device.wizard

import androidx.compose.runtime.Composable
import com.garvabex.app.data.device.DeviceWizardConfigDto

/** The brand and model card's closing hint: the config's texts for [step]. */
@Composable
fun DeviceSummary(step: Int, config: DeviceWizardConfigDto) = WizardConfigSection(step, config)
