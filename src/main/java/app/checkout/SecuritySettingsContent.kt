package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.chat.UiEventHandler
import app.device.ui.DeviceEventLambda
import app.auth3.PhoneFieldStore
import app.storage.SecureSessionStore
import com.garvabex.app.MainActivity

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T

/**
 * app.checkout.SecuritySettingsContent: the content of DeviceWizardUi.SecuritySettingsDialog, on the dialog's holders in
 * the order it passes them. Biometric unlock is switched on only after the system prompt succeeds;
 * a PIN is saved as its hash under "pinHash" once it has at least 4 digits and both entries match (DeviceActionsLambda3 case 6);
 * switching the PIN off (after a confirmation held in pendingAction) removes the hash and biometric
 * unlock with it. Results go to message and open the message dialog through showMessage.
 */
class SecuritySettingsContent(
    private val onDismiss: () -> Any?,
    private val biometricEnabled: MutableState<Any?>,
    private val activity: MainActivity?,
    private val storage: SecureSessionStore,
    private val onSettingsChanged: () -> Any?,
    private val hasPin: MutableState<Any?>,
    private val message: MutableState<Any?>,
    private val showMessage: MutableState<Any?>,
    private val pinInput: MutableState<Any?>,
    private val pinConfirmation: MutableState<Any?>,
    private val pendingAction: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        unchecked<(SecuritySettingsContent, Composer, Int) -> Unit>(body)(this, composer, 0)
    }

    private fun show(text: String) {
        message.value = text
        showMessage.value = true
    }

    /** The switch goes through the first commit's UiEventHandler (kind 1): on only with a PIN, after the system prompt. */
    @Suppress("UNCHECKED_CAST")
    internal fun onBiometricChange(enable: Boolean) =
        UiEventHandler(activity, storage, onSettingsChanged as () -> Unit, hasPin, message, showMessage, biometricEnabled)(enable)

    /** The first commit's DeviceActionsLambda3 case 6 checks, hashes and keeps the PIN; its result opens the message. */
    internal fun savePin() {
        app.device.ui.DeviceActionsLambda3(storage, onSettingsChanged, message, pinInput, pinConfirmation, hasPin, 6).invoke()
        showMessage.value = true
    }

    internal fun disablePin() {
        pendingAction.value = null
        DeviceEventLambda(storage, { showMessage.value = true; onSettingsChanged() }, message, hasPin, biometricEnabled, 8).invoke()
    }

    @Composable
    internal fun Content() {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onDismiss() }) { Text("Закрыть") } },
            title = { Text("Безопасность") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text("Биометрия", Modifier.weight(1f))
                        Switch(checked = biometricEnabled.value as Boolean, onCheckedChange = { onBiometricChange(it) })
                    }
                    OutlinedTextField(
                        value = pinInput.value as String,
                        onValueChange = { pinInput.value = it.filter { c -> c.isDigit() }.take(6) },
                        label = { Text("PIN") },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = pinConfirmation.value as String,
                        onValueChange = { pinConfirmation.value = it.filter { c -> c.isDigit() }.take(6) },
                        label = { Text("Повтор PIN") },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                    )
                    Button(onClick = { savePin() }) { Text(if (hasPin.value as Boolean) "Сменить PIN" else "Сохранить PIN") }
                    if (hasPin.value as Boolean) {
                        if (pendingAction.value == null) {
                            TextButton(onClick = { pendingAction.value = "disablePin" }) { Text("Отключить PIN") }
                        } else {
                            Text("Отключить PIN?")
                            Row {
                                TextButton(onClick = { disablePin() }) { Text("Да") }
                                TextButton(onClick = { pendingAction.value = null }) { Text("Отмена") }
                            }
                        }
                    }
                }
            },
        )
    }
}

private val body: @Composable (SecuritySettingsContent) -> Unit = ::SecurityContent

@Composable
private fun SecurityContent(content: SecuritySettingsContent) = content.Content()
