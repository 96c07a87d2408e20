package app.settings

import androidx.compose.runtime.MutableState

/** A confirm button's click: raises the flag in [state] for the screen to act on. */
class ConfirmHandlers(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
