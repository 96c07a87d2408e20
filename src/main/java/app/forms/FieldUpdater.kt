package app.forms

import androidx.compose.runtime.MutableState

/** A text field's change handler: the typed text goes into [state] ([kind] names the field). */
class FieldUpdater(private val kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
