package app.settings

import androidx.compose.runtime.MutableState

/** A geography filter chip's click ("На карте", "Все"): raises the chip's flag in [state]. */
class FilterClickHandlers(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
