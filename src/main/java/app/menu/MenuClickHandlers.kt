package app.menu

import androidx.compose.runtime.MutableState

/** A menu row's click (help, about): raises the flag in [state] that opens the row's screen. */
class MenuClickHandlers(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
