package app.profile

import androidx.compose.runtime.MutableState

/** A text field's change handler of the profile settings: the typed text goes into [state]. */
class TextChangeHandlers(private val kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
