/*
 * Two Compose cards for steps of a device setup wizard. They hold no step data of their own: the
 * caller passes each value in and gets every change back through a callback. ResidentsStepCard
 * keeps one piece of local UI state, a dialog that edits a draft copy of the volume string.
 * RegenerationStepCard leaves time picking to the caller through onTimeClick. Both cards end with
 * a Next button and a WizardStepHint for their step.
 */
package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.wizard.WizardStepHint
import designsystem.FlowXCard
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * The resident count and volume come from the caller. This card only reports the value it wants
 * next, so the shown value changes only after the caller recomposes it with the new value.
 */
@Composable
internal fun ResidentsStepCard(
    title: String,
    volume: String,
    onNext: () -> Unit,
    config: DeviceWizardConfigDto?,
    residents: Int,
    onResidentsChange: (Int) -> Unit,
    onVolumeChange: (String) -> Unit,
) {
    FlowXCard {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Количество жильцов: $residents", Modifier.weight(1f))
                Row {
                    // The buttons report residents minus or plus one with no bound here, so at 0
                    // the minus button reports -1.
                    IconButton(onClick = { onResidentsChange(residents - 1) }) { Text("-") }
                    IconButton(onClick = { onResidentsChange(residents + 1) }) { Text("+") }
                }
            }
            // The dialog flag and the draft live in remember, so they last across recompositions
            // but are lost when this card leaves the composition.
            var showDialog by remember { mutableStateOf(false) }
            // The remember block runs only on first composition, so the draft does not follow
            // later changes to volume by itself.
            var editedVolume by remember { mutableStateOf(volume) }
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Resetting the draft here makes the dialog open on the current volume.
                        // Without it, a cancelled edit such as "12" would appear again the next
                        // time the dialog opens.
                        editedVolume = volume
                        showDialog = true
                    }
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Объём воды между регенерациями, м³",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Shows the committed volume, not the draft, so typing in the dialog does not
                // change this row until OK is pressed.
                Text(volume, color = MaterialTheme.colorScheme.onSurface)
            }
            // Dialog for editing the water volume; the value is committed only on confirm
            if (showDialog) {
                // Dismissing by tapping outside the dialog discards the draft, the same as Cancel.
                // The text is passed on unparsed, so any string, including an empty one, can reach
                // onVolumeChange.
                AlertDialog(
                    onDismissRequest = { showDialog = false },
                    confirmButton = {
                        TextButton(onClick = {
                            onVolumeChange(editedVolume)
                            showDialog = false
                        }) { Text("OK") }
                    },
                    dismissButton = {
                        TextButton(onClick = { showDialog = false }) { Text("Отмена") }
                    },
                    title = { Text("Объём воды между регенерациями, м³") },
                    text = {
                        OutlinedTextField(value = editedVolume, onValueChange = { editedVolume = it })
                    },
                )
            }
            // Next is always enabled, and nothing on this card checks the residents or volume
            // values first.
            Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) { Text("Далее") }
            WizardStepHint(3, config)
        }
    }
}

/**
 * The time string is shown as given. Tapping its row only calls onTimeClick, so choosing and
 * formatting the time happen outside this card.
 */
@Composable
internal fun RegenerationStepCard(
    title: String,
    onTimeClick: () -> Unit,
    days: Int,
    onNext: () -> Unit,
    config: DeviceWizardConfigDto?,
    time: String,
    onDaysChange: (Int) -> Unit,
) {
    FlowXCard {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(
                "По расходу: время суток для автозапуска регенерации после выработки заданного объёма воды.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onTimeClick)
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Время запуска", style = MaterialTheme.typography.bodyLarge)
                Text(
                    time,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            Text(
                "По времени: если вода не использовалась указанное число суток, запустить регенерацию в то же время.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Дней без расхода")
                Row {
                    // As on the residents card, days are reported as minus or plus one with no
                    // bound here.
                    IconButton(onClick = { onDaysChange(days - 1) }) { Text("-") }
                    IconButton(onClick = { onDaysChange(days + 1) }) { Text("+") }
                }
            }
            // Repeats the current days value as text under the counter row.
            Text("$days сут.", style = MaterialTheme.typography.bodyLarge)
            Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) { Text("Далее") }
            WizardStepHint(5, config)
        }
    }
}
