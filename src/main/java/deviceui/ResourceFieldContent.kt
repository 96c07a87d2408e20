package deviceui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.device.ui.ResourceInputField

private val resourceField: @Composable (MutableState<String>) -> Unit = { draft -> ResourceInputField(draft) }

/** Content of the resource dialog: the litres field over the draft. The kind of the compiled form is unused. */
class ResourceFieldContent(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val draft: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A draft started from a missing resource edits an empty text.
        if (draft.value == null) draft.value = ""
        (resourceField as (MutableState<String>, Composer, Int) -> Unit)(draft as MutableState<String>, composer, 0)
    }
}
