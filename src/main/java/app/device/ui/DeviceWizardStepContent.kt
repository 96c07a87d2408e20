/*
 * Renders one step of the device setup wizard. The header holds the step title and a mode notice;
 * in the editable mode it also holds a line-pressure row with its input dialog and a resin-based
 * time estimate. Below the header comes either a loading spinner or the stage list with add and
 * save buttons and the config details. Data is read from the WizardStepState and the constructor
 * values, and every user action leaves through the callbacks. The two MutableState fields are the
 * only state this class writes. threeStageMode hides the pressure controls, the estimate, the add
 * button and stage removal.
 */
package app.device.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.device.detail.DeviceConfigInfo
import app.resin.ResinEstimate
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * stageIndexState holds the pressure text being edited in the dialog, and hintVisibleState holds
 * whether that dialog is open; both outlive recomposition only while the caller passes the same
 * MutableState objects.
 */
internal class DeviceWizardStepContent(
    private val state: WizardStepState,
    private val threeStageMode: Boolean,
    private val nextButtonAction: () -> Unit,
    private val proceedAction: () -> Unit,
    private val config: DeviceWizardConfigDto,
    private val title: String,
    private val estimate: ResinEstimate?,
    private val settingsAction: () -> Unit,
    private val stageIndexState: MutableState<String>,
    private val hintVisibleState: MutableState<Boolean>,
    private val onDismiss: (String) -> Unit,
    private val onStageSelected: (WizardStage, String) -> Unit,
    private val onStageRemove: (WizardStage) -> Unit,
    private val onStageDelete: (WizardStage) -> Unit,
) {

    @Composable
    operator fun invoke(column: ColumnScope) {
        // The outer column paints the surface color with square corners behind both the header and
        // the list; spacing of 0.dp leaves all gaps to the inner paddings.
        Column(
            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface, RectangleShape),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium)

                // Notice line under step title
                Text(
                    if (threeStageMode) "Три этапа. После быстрой промывки клапан сразу уходит в Сервис: заполнение бака пропускается." else "Длительность этапов в минутах. Названия можно изменить.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )

                Spacer(Modifier.height(8.dp))

                // The pressure row exists only in the editable mode, matching the notice texts:
                // the three-stage flow skips the tank fill that the pressure estimate is for.
                if (!threeStageMode) {
                    // Tapping the pressure row opens the input dialog prefilled with the current value
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Copying the saved value first makes the dialog open on the
                                // current pressure, discarding text left over from a cancelled
                                // edit.
                                stageIndexState.value = state.linePressureBar
                                hintVisibleState.value = true
                            }
                            .padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            "Давление в линии, бар",
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // Any blank value, such as an empty or all-space string, shows the
                        // placeholder Введите in the primary color; a value like 3,5 is shown as
                        // typed in onSurface.
                        var pressureText = state.linePressureBar
                        if (pressureText.isBlank()) {
                            pressureText = "Введите"
                        }
                        Text(
                            pressureText,
                            color = if (state.linePressureBar.isBlank()) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.onSurface
                            },
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                // The dialog is composed only while hintVisibleState is true. Tapping outside and
                // Отмена just hide it; only OK hands the edited text, unparsed, to onDismiss
                // before hiding.
                if (!threeStageMode && hintVisibleState.value) {
                    AlertDialog(
                        onDismissRequest = { hintVisibleState.value = false },
                        confirmButton = {
                            TextButton(onClick = {
                                onDismiss(stageIndexState.value)
                                hintVisibleState.value = false
                            }) {
                                Text("OK")
                            }
                        },
                        dismissButton = {
                            TextButton(onClick = { hintVisibleState.value = false }) {
                                Text("Отмена")
                            }
                        },
                        title = { Text("Давление в линии, бар") },
                        text = {
                            OutlinedTextField(
                                value = stageIndexState.value,
                                onValueChange = { stageIndexState.value = it },
                                singleLine = true,
                            )
                        },
                    )
                }

                if (!threeStageMode) {
                    Text(
                        "Для оценки времени последнего этапа (заполнение солевого бака). При завышенном времени в бак попадает лишняя вода и соль уходит в дренаж.",
                        Modifier.padding(top = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                // The estimate block needs both the editable mode and a non-null estimate; with a
                // null estimate nothing is drawn here.
                if (!threeStageMode) {
                    val estimateJ = estimate
                    if (estimateJ != null) {
                        // Comma is accepted as decimal separator
                        val pressureBar = state.linePressureBar.replace(',', '.').toDoubleOrNull() ?: 0.0
                        // String.format without a locale follows the default locale, so the
                        // decimal mark may be a comma. %.0f rounds, so 7.6 minutes shows as 8.
                        // Pressure 2,5 parses to 2.5 and shows with one decimal, while text that
                        // does not parse, such as abc, shows as 0.0.
                        val minutesText = String.format("%.0f", estimateJ.minutes)
                        val litersText = String.format("%.0f", estimateJ.liters)
                        val pressureText = String.format("%.1f", pressureBar)
                        val flowText = String.format("%.1f", estimateJ.flowLitersPerMinute)

                        // The pressure in this message is parsed from the field text here, while
                        // minutes, liters and flow come from the estimate object passed in.
                        val formatDecimal = "Ориентир для последнего этапа: ~" + minutesText + " мин (≈" + litersText +
                            " л при " + pressureText + " бар, ~" + flowText + " л/мин). Подгоните по уровню в баке."

                        Text(
                            formatDecimal,
                            Modifier.padding(top = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodySmall,
                        )

                        // The button only invokes settingsAction; putting the minutes into a
                        // stage, as its label offers, is up to that callback.
                        OutlinedButton(
                            onClick = settingsAction,
                            modifier = Modifier.padding(top = 6.dp),
                        ) {
                            // Uses the same %.0f rounding as the message, so the label and the
                            // message show the same minute count.
                            Text("Подставить ~" + String.format("%.0f", estimateJ.minutes) + " мин")
                        }
                    }
                }
            }

            // While loading, the spinner replaces everything below the header, including the save
            // button and the config details.
            if (state.isLoading) {
                Box(
                    Modifier.fillMaxWidth().padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // Each stage yields one row plus a divider inset 16.dp from the start; the index
                // is not used.
                state.stages.forEachIndexed { _, stage ->
                    // Stages can only be removed in the editable mode and while more than one remains
                    val removable = !threeStageMode && state.stages.size > 1
                    // The row gets the stage's name, its minutes and three callbacks bound to this
                    // stage. onStageSelected also receives the String the row supplies, while
                    // onStageRemove and onStageDelete receive only the stage.
                    EditItemRow(
                        stage.name,
                        stage.minutes,
                        removable,
                        { onStageSelected(stage, it) },
                        { onStageRemove(stage) },
                        { onStageDelete(stage) },
                    )
                    HorizontalDivider(
                        Modifier.padding(start = 16.dp),
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                    )
                }
                // Adding stages is offered only in the editable mode, and the button is disabled
                // while isSaving is true.
                if (!threeStageMode) {
                    OutlinedButton(
                        onClick = nextButtonAction,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        enabled = !state.isSaving,
                    ) {
                        Text("Добавить этап")
                    }
                }
                // Save is enabled only when no save is running and at least one stage exists; with
                // zero stages it stays disabled. While saving, its label reads Сохранение… instead
                // of Сохранить.
                Button(
                    onClick = proceedAction,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    enabled = !state.isSaving && state.stages.isNotEmpty(),
                ) {
                    Text(if (state.isSaving) "Сохранение…" else "Сохранить")
                }
                // The config details follow the buttons and, like them, are hidden while loading.
                DeviceConfigInfo(config)
            }
        }
    }
}
