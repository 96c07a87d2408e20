package app.chat

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T

/**
 * app.chat.WizardDialogPart(kind, state): dialog parts of DeviceWizardUi's app info and security dialogs, which
 * R8 placed here. Kinds 14 (the "copied" notice) and 24 (the security message) are the OK button that
 * clears the shown flag; kind 25 is the message text the state holds.
 */
class WizardDialogPart(private val kind: Int, private val state: MutableState<Any?>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        unchecked<(WizardDialogPart, Composer, Int) -> Unit>(body)(this, composer, 0)
    }

    @Composable
    internal fun Content() {
        when (kind) {
            14, 24 -> TextButton(onClick = { state.value = false }) { Text("OK") }
            25 -> Text(state.value as String? ?: "")
            else -> throw IllegalArgumentException("app.chat.WizardDialogPart kind $kind")
        }
    }
}

private val body: @Composable (WizardDialogPart) -> Unit = ::DialogPart

@Composable
private fun DialogPart(part: WizardDialogPart) = part.Content()
