package app.ui.components

import androidx.compose.runtime.MutableState

/** A change callback that writes the value it gets into [state] (the kind only tells the callers apart). */
class StateUpdate(@Suppress("unused") private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
