package app.device.ui

import androidx.compose.runtime.MutableState

/**
 * onValueChange of the device sheets' text fields: the typed text becomes the field's state.
 * [kind] names the field; the input field itself limits what can be typed.
 */
class FieldChangeLambda(val kind: Int, private val state: MutableState<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as MutableState<String>).value = text
    }
}

/** onValueChange of the search and name fields; same contract as [FieldChangeLambda]. */
class InputChangeLambda(val kind: Int, private val state: MutableState<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as MutableState<String>).value = text
    }
}
