package app.chat

import androidx.compose.runtime.MutableState

/** A text field's change handler of the client forms: the typed text goes into [state]. */
class InputSetter(private val kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
