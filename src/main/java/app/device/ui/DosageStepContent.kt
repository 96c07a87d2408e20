package app.device.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.resin.ResinEstimate
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * The card content of DeviceWizardUi.DosageStep: DeviceWizardStepContent on the
 * step's arguments, in the order DosageStep passes them, as the (ColumnScope, Composer, Int)
 * block its card calls.
 */
@Suppress("UNCHECKED_CAST")
internal fun DosageStepCardContent(
    state: WizardStepState,
    threeStageMode: Boolean,
    nextButtonAction: () -> Any?,
    proceedAction: () -> Any?,
    config: DeviceWizardConfigDto,
    title: String,
    estimate: ResinEstimate?,
    settingsAction: () -> Any?,
    stageIndexState: MutableState<Any?>,
    hintVisibleState: MutableState<Any?>,
    onDismiss: (Any?) -> Any?,
    onStageSelected: (Any?, Any?) -> Any?,
    onStageRemove: Any,
    onStageDelete: (Any?) -> Any?,
): (ColumnScope, Composer, Int) -> Unit = DosageStepCard(
    DeviceWizardStepContent(
        state, threeStageMode, { nextButtonAction() }, { proceedAction() }, config, title, estimate, { settingsAction() },
        stageIndexState as MutableState<String>, hintVisibleState as MutableState<Boolean>, { onDismiss(it) },
        { stage, text -> onStageSelected(stage, text) }, { (onStageRemove as (Any?) -> Any?)(it) }, { onStageDelete(it) },
    )
)

private class DosageStepCard(private val content: DeviceWizardStepContent) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (stepContent as (DeviceWizardStepContent, ColumnScope, Composer, Int) -> Unit)(content, scope, composer, 0)
    }
}

private val stepContent: @Composable (DeviceWizardStepContent, ColumnScope) -> Unit = ::DosageStepBody

@Composable
private fun DosageStepBody(content: DeviceWizardStepContent, scope: ColumnScope) = content(scope)
