package app.device.ui

import androidx.compose.runtime.Composable
import app.device.ui2.WizardStepForm
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * Forwards the title, stage lists, step index, texts, config and callbacks straight to
 * WizardStepForm. Each step callback takes a String, while onComplete takes no argument.
 */
@Composable
fun DeviceWizardContent(
    deviceId: String,
    stageNames: List<String>,
    title: String,
    stageIds: List<String>,
    stageLabels: List<String>,
    subtitle: String,
    hint: String,
    stepIndex: Int,
    footer: String,
    onBack: (String) -> Unit,
    onNext: (String) -> Unit,
    onCancel: (String) -> Unit,
    onRetry: (String) -> Unit,
    onFinish: (String) -> Unit,
    wizardConfig: DeviceWizardConfigDto?,
    onComplete: () -> Unit
) {
    WizardStepForm(
        title = title,
        stageIds = stageIds,
        stageLabels = stageLabels,
        subtitle = subtitle,
        hint = hint,
        stepIndex = stepIndex,
        footer = footer,
        onBack = onBack,
        onNext = onNext,
        onCancel = onCancel,
        onRetry = onRetry,
        onFinish = onFinish,
        wizardConfig = wizardConfig,
        onComplete = onComplete
    )
}
