package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.device.ui2.DeviceWizardUi
import app.ui.compose2.ComposeHelpers
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * Forwards the title, stage lists, step index, texts, config and callbacks straight to
 * the valve setup step. Each step callback takes a String but the fourth, the slot count (an Int);
 * onComplete takes no argument.
 */
@Composable
fun DeviceWizardContent(
    deviceId: String,
    stageNames: List<String>,
    title: String?,
    stageIds: List<String>,
    stageLabels: List<String>,
    subtitle: String?,
    hint: String?,
    stepIndex: Int,
    footer: String?,
    onBack: (String) -> Unit,
    onNext: (String) -> Unit,
    onCancel: (String) -> Unit,
    onRetry: (Int) -> Unit,
    onFinish: (String) -> Unit,
    wizardConfig: DeviceWizardConfigDto?,
    onComplete: () -> Unit
) {
    DeviceWizardUi.ValveSetupStep(
        deviceId, stageNames, title, stageIds, stageLabels, subtitle, hint, stepIndex, footer,
        callback(onBack), callback(onNext), callback(onCancel), callback(onRetry), callback(onFinish),
        wizardConfig ?: ComposeHelpers.defaultWizardConfig(), onComplete, currentComposer, 0, 0
    )
}
