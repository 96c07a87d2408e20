package app.effects

import androidx.compose.runtime.MutableIntState

/** Writes an int state (a selected tab, a step). */
object IntStates {
    @JvmStatic fun set(state: MutableIntState, value: Int) {
        state.intValue = value
    }
}
