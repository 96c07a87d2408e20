/*
 * Lays out one ActionButton per stage option in a wrapping row, marking each option equal to
 * selectedStage and reporting taps through onStageSelected.
 */
package app.device.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import app.ui.components.ActionButton

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RegenStageChips(
    stageOptions: List<String>,
    selectedStage: String,
    onStageSelected: (String) -> Unit,
) {
    FlowRow {
        stageOptions.forEach { stage ->
            ActionButton(stage, selectedStage == stage) { onStageSelected(stage) }
        }
    }
}
