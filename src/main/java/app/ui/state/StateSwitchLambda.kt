package app.ui.state

import androidx.compose.runtime.MutableState

/** A save's done callback that switches its sending flag off (kind 29: the device's address). */
class StateSwitchLambda(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
