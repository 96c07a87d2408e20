/*
 * Draws a device setup form inside a vertical column with title, column and fill-type chip groups,
 * a decimal input, a tappable tank-volume row, a tappable salt-mass row, a hint, a confirm button
 * and config details. The caller owns all of the state. Selections and typed text are reported
 * through callbacks and come back as parameters on the next composition. The MutableState objects
 * for dialog visibility and for the salt input and its error are passed in and handed on to the
 * click actions and dialog parts, so they survive when the dialogs close.
 */
package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.device.ui2.WizardConfigDetails
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * Содержимое карточки настройки: колонна, тип засыпки, объём солевого бака и остаток соли.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ColumnScope.WizardConfigCard(
    title: String,
    inputText: String,
    onInputChange: (String) -> Unit,
    saltMassText: String,
    selectedColumn: String?,
    selectedFillType: String?,
    onConfirm: () -> Unit,
    config: DeviceWizardConfigDto?,
    columnOptions: List<String>,
    onColumnSelected: (String) -> Unit,
    fillTypeOptions: List<String>,
    onFillTypeSelected: (String) -> Unit,
    showVolumeDialog: MutableState<Boolean>,
    volumeLiters: Int,
    volumeOptions: List<Int>,
    onVolumeSelected: (Int) -> Unit,
    saltInput: MutableState<String>,
    saltInputError: MutableState<Boolean>,
    showSaltDialog: MutableState<Boolean>,
    onSaltConfirm: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text("Колонна", style = MaterialTheme.typography.labelMedium)
        // FlowRow wraps the chips onto new lines when they do not fit on one row, and the 6 dp gap
        // applies both between chips and between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The selection is not stored here, so the chips and the confirm check see a new
            // choice only after the caller updates selectedColumn from onColumnSelected.
            OptionChips(columnOptions, selectedColumn, onColumnSelected)
        }
        Text("Тип засыпки", style = MaterialTheme.typography.labelMedium)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            OptionChips(fillTypeOptions, selectedFillType, onFillTypeSelected)
        }
        // The decimal keyboard type only affects what keyboard is shown, so any text still reaches
        // onInputChange and the card does no parsing of its own.
        OutlinedTextField(
            value = inputText,
            onValueChange = onInputChange,
            modifier = Modifier.fillMaxWidth(),
            label = { InputFieldLabel() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        )
        // remember has no keys here, so the click action is built once and keeps the
        // showVolumeDialog object from the first composition, which means the caller must pass the
        // same state object every time.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember { DialogStateAction(0, showVolumeDialog) })
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Объем солевого бака, л", color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text("$volumeLiters л", color = MaterialTheme.colorScheme.onSurface)
        }
        // The volume dialog exists only while this flag is true, and its dismiss action, confirm
        // button and option list all receive the same state object.
        if (showVolumeDialog.value) {
            AlertDialog(
                onDismissRequest = remember { DialogStateAction(1, showVolumeDialog) },
                confirmButton = { VolumeDialogConfirmButton(showVolumeDialog) },
                title = { VolumeDialogTitle() },
                text = { VolumeOptionsList(volumeOptions, onVolumeSelected, showVolumeDialog) }
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = remember(saltMassText) {
                        // Because this remember is keyed on saltMassText, the action is rebuilt
                        // whenever the displayed mass changes, so it always carries the current
                        // text along with the input, error and visibility states.
                        ComposableLambdas(saltMassText, saltInput, saltInputError, showSaltDialog, 13)
                    }
                )
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Соль в баке сейчас, кг", color = MaterialTheme.colorScheme.onSurfaceVariant)
            // Blank text, including text made only of spaces, shows the prompt "Введите" in the
            // primary color, while any other text is shown as it is in onSurface.
            Text(
                if (saltMassText.isBlank()) "Введите" else saltMassText,
                color = if (saltMassText.isBlank()) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurface
                }
            )
        }
        Text(
            text = "Расчётный остаток ведётся от этого значения. После досыпки обновляйте его кнопкой «Пополнить» в карточке устройства.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        // The typed value and error flag live in state held by the caller, not by the dialog, so
        // they remain after the dialog is closed.
        if (showSaltDialog.value) {
            AlertDialog(
                onDismissRequest = remember { StateUpdateAction(28, showSaltDialog) },
                confirmButton = {
                    SaltDialogConfirmButton(onSaltConfirm, saltInput, saltInputError, showSaltDialog)
                },
                dismissButton = { SaltDialogDismissButton(showSaltDialog) },
                title = { SaltDialogTitle() },
                text = { SaltDialogFields(saltInput, saltInputError) }
            )
        }
        // Кнопка активна, когда выбраны колонна и тип засыпки и поле ввода заполнено
        val canConfirm = selectedColumn != null && selectedFillType != null && !inputText.isBlank()
        // If a column and a fill type are chosen but inputText is "  ", canConfirm is false
        // because isBlank treats spaces as empty.
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            enabled = canConfirm
        ) {
            ConfirmButtonContent()
        }
        // The details block is always drawn below the button, even when config is null.
        WizardConfigDetails(2, config)
    }
}
