package deviceui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose2.ComposeHelpers
import com.garvabex.app.data.device.FilterStatusDto

private val confirmButton: @Composable (Boolean, () -> Unit) -> Unit = { saving, onClick ->
    TextButton(onClick = onClick, enabled = !saving) { Text("Заменить") }
}

/**
 * Blocks of ComposeHelpers.CardReplaceDialog. The confirm form is the final confirmation's button:
 * it closes the confirmation and hands the chosen cartridge code and resource in litres to the
 * replace handler; it is disabled while saving. The restart form runs the dialog again, forced.
 */
class ReplaceDialogLambda private constructor(
    private val restart: Boolean,
    private val saving: Boolean,
    private val replaceHandler: ReplaceHandler?,
    private val gallons: MutableState<Any?>?,
    private val confirmShown: MutableState<Any?>?,
    private val code: MutableState<Any?>?,
    private val payload: FilterStatusDto?,
    private val message: String?,
    private val onDismiss: (() -> Unit)?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    constructor(
        saving: Boolean,
        replaceHandler: ReplaceHandler?,
        gallons: MutableState<Any?>,
        confirmShown: MutableState<Any?>,
        code: MutableState<Any?>,
    ) : this(false, saving, replaceHandler, gallons, confirmShown, code, null, null, null, 0)

    constructor(
        payload: FilterStatusDto,
        saving: Boolean,
        message: String?,
        onDismiss: () -> Unit,
        replaceHandler: ReplaceHandler?,
        changed: Int,
    ) : this(true, saving, replaceHandler, null, null, null, payload, message, onDismiss, changed)

    private fun confirm() {
        confirmShown!!.value = false
        // The confirm action let only a positive resource through; spaces are digit groups.
        val litres = (gallons!!.value as String?)?.replace(" ", "")?.toDoubleOrNull() ?: return
        replaceHandler?.invoke(code!!.value as String, litres)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        if (restart) {
            ComposeHelpers.CardReplaceDialog(payload!!, saving, message, onDismiss!!, replaceHandler, composer, runtime.updateChangedFlags(changed or 1))
            return
        }
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (confirmButton as (Boolean, () -> Unit, Composer, Int) -> Unit)(saving, ::confirm, composer, 0)
    }
}
