/*
 * Renders a wizard card whose values all come from the caller. It shows column chips, three layer
 * rows, each with a fill selector and an amount field, an optional fill picker dialog, a save
 * button and a config section. Edits and choices go back through callbacks keyed by layer index.
 * layerPickerIndex is the only state the card writes. Tapping a row sets it to that layer's index,
 * and closing the dialog or picking a fill sets it back to null.
 */
package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.device.wizard.WizardConfigSection
import designsystem.FlowXCard
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * Wizard card for the column: column choice, three fill layers with an amount field each,
 * a picker dialog for the layer fill and the submit button.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WizardSaltColumnCard(
    title: String,
    onSubmit: () -> Unit,
    canSubmit: Boolean,
    wizardConfig: DeviceWizardConfigDto,
    columnOptions: List<String>,
    selectedColumn: String,
    onColumnSelect: (String) -> Unit,
    saltLayers: List<String>,
    onSaltLayerChange: (Int, String) -> Unit,
    layerPickerIndex: MutableState<Int?>,
    layerResins: List<String>,
    resinOptions: List<String>,
    onLayerResinSelect: (Int, String) -> Unit,
) {
    FlowXCard {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = "Колонна",
                style = MaterialTheme.typography.labelMedium,
            )
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // A chip is highlighted only when its text equals selectedColumn exactly. If
                // nothing matches, no chip is highlighted.
                columnOptions.forEach { option ->
                    FilterChip(
                        selected = option == selectedColumn,
                        onClick = { onColumnSelect(option) },
                        label = { Text(text = option) },
                    )
                }
            }
            Text(
                text = "Три слоя засыпки. На солевой линии — трубка 3/8 с обратным клапаном: на медленной промывке в колонну заходит воздух, вода обратно по трубке не идёт.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )

            // The layer count is fixed at three whatever the list sizes are. Indices 0 to 2 are
            // used for saltLayers, layerResins and both callbacks, and they are shown one-based,
            // so index 0 appears as layer 1.
            repeat(3) { index ->
                Text(
                    text = "Слой ${index + 1}",
                    style = MaterialTheme.typography.labelMedium,
                )
                // Tapping the row opens the fill picker for this layer.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { layerPickerIndex.value = index }
                        .padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A missing entry reads as empty, so shorter or empty lists do not throw. For
                    // example, layer 3 with a two-item list shows the placeholder.
                    val selectedLabel = layerResins.getOrElse(index) { "" }
                    val displayText = selectedLabel.ifBlank { "Выберите засыпку" }
                    // An unchosen fill is drawn in the primary colour to mark it as still to be
                    // picked. A chosen fill uses the normal text colour.
                    Text(
                        text = displayText,
                        color = if (selectedLabel.isBlank()) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onSurface
                        },
                    )
                    Text(
                        text = "▾",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // The amount stays raw text. The decimal keyboard only suggests the input type, so
                // any string can reach onSaltLayerChange.
                OutlinedTextField(
                    value = saltLayers.getOrElse(index) { "" },
                    onValueChange = { onSaltLayerChange(index, it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = "Количество, л") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                )
            }

            // The index is copied into a local value, so the dialog's click handlers keep the
            // right layer even after the state is reset to null.
            val pickerIndex = layerPickerIndex.value
            if (pickerIndex != null) {
                // Cancelling or dismissing the dialog only clears the index and makes no
                // selection.
                AlertDialog(
                    onDismissRequest = { layerPickerIndex.value = null },
                    confirmButton = {
                        TextButton(onClick = { layerPickerIndex.value = null }) {
                            Text(text = "Отмена")
                        }
                    },
                    title = { Text(text = "Слой ${pickerIndex + 1}") },
                    text = {
                        Column {
                            resinOptions.forEach { option ->
                                Text(
                                    text = option,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // The choice is reported before the index is cleared,
                                            // and that clearing closes the dialog.
                                            onLayerResinSelect(pickerIndex, option)
                                            layerPickerIndex.value = null
                                        }
                                        .padding(vertical = 8.dp),
                                )
                            }
                        }
                    },
                )
            }

            // The button is enabled only while canSubmit is true. The card itself does not
            // validate any input.
            Button(
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth(),
                enabled = canSubmit,
            ) {
                Text(text = "Сохранить")
            }
            // The config section is placed below the save button, in the same column.
            WizardConfigSection(2, wizardConfig)
        }
    }
}
