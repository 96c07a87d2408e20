package app.actions

import androidx.compose.runtime.MutableState

/** A save button's click: raises the request flag in [state]; the screen saves and clears it. */
class ClickHandlers(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
