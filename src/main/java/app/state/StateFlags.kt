package app.state

import androidx.compose.runtime.MutableState

/** Writes a flag into a state holder (the show/hide switches of the device screens). */
fun setFlag(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}
