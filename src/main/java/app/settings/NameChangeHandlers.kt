package app.settings

import androidx.compose.runtime.MutableState

/** The first and last name fields' change handler: the typed text goes into [state]. */
class NameChangeHandlers(private val kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
