package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

// The pieces WizardConfigCard draws: option chips, the resin amount label, the tank volume and
// salt dialogs, and the confirm button's text.

/** One chip per option; the chip equal to [selected] is marked. */
@Composable
internal fun OptionChips(options: List<String>, selected: String?, onSelected: (String) -> Unit) {
    for (option in options) {
        FilterChip(
            selected = option == selected,
            onClick = { onSelected(option) },
            label = { Text(option) },
        )
    }
}

@Composable
internal fun InputFieldLabel() = Singleton(SettingsKeys.setting8)

/** Kind 0 opens the dialog that [state] shows; any other kind closes it. */
internal class DialogStateAction(private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = kind == 0
    }
}

/** Closes the dialog that [state] shows (kind 28: the salt dialog's dismiss request). */
internal class StateUpdateAction(@Suppress("unused") private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

@Composable
internal fun VolumeDialogConfirmButton(show: MutableState<Boolean>) {
    TextButton(onClick = { show.value = false }) { Text("OK") }
}

/** Tapping a volume selects it and closes the dialog. */
@Composable
internal fun VolumeOptionsList(options: List<Int>, onSelected: (Int) -> Unit, show: MutableState<Boolean>) {
    Column {
        for (liters in options) {
            Text(
                "$liters л",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onSelected(liters)
                        show.value = false
                    }
                    .padding(vertical = 10.dp),
            )
        }
    }
}

/**
 * The salt mass typed in the dialog, trimmed, with a comma read as a decimal point; null when it
 * is not a number of zero or more.
 */
internal fun parseSaltMass(text: String): String? {
    val normalized = text.trim().replace(',', '.')
    val value = normalized.toDoubleOrNull() ?: return null
    return if (value >= 0.0) normalized else null
}

/** A valid mass goes to [onConfirm] and closes the dialog; an invalid one marks the field. */
@Composable
internal fun SaltDialogConfirmButton(
    onConfirm: (String) -> Unit,
    saltInput: MutableState<String>,
    saltInputError: MutableState<Boolean>,
    show: MutableState<Boolean>,
) {
    TextButton(onClick = {
        val mass = parseSaltMass(saltInput.value)
        if (mass == null) {
            saltInputError.value = true
        } else {
            saltInputError.value = false
            onConfirm(mass)
            show.value = false
        }
    }) { Text("Сохранить") }
}

@Composable
internal fun SaltDialogDismissButton(show: MutableState<Boolean>) {
    TextButton(onClick = { show.value = false }) { Text("Отмена") }
}

/** Editing the value clears the error mark. */
@Composable
internal fun SaltDialogFields(saltInput: MutableState<String>, saltInputError: MutableState<Boolean>) {
    OutlinedTextField(
        value = saltInput.value,
        onValueChange = {
            saltInput.value = it
            saltInputError.value = false
        },
        label = { Singleton(SettingsKeys.setting14) },
        isError = saltInputError.value,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}

@Composable
internal fun ConfirmButtonContent() = Text("Далее")
