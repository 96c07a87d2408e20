/*
 * Implements a no-argument callback that writes to one MutableState fixed at construction, with
 * the integer kind deciding the write. Most kinds set false and kinds 1, 4, 16, 20, 21 and 22 set
 * true. Kinds 13, 26 and 27 flip the current Boolean, and 14 and 15 go through setFlag. Kind 18
 * returns a list size without writing, and every other kind returns Unit.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import app.state.setFlag

/** Callback that updates [state] according to [kind]. */
internal class BooleanStateSetter(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> state.value = false
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = false
            4 -> state.value = true
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = false
            10 -> state.value = false
            11 -> state.value = false
            12 -> state.value = false
            // Toggling requires the state to hold a non-null Boolean, and anything else makes the
            // cast throw.
            13 -> state.value = !(state.value as Boolean)
            14 -> setFlag(state, true)
            15 -> setFlag(state, false)
            16 -> state.value = true
            17 -> state.value = false
            // This kind reports the size of a list-valued state instead of updating it.
            18 -> return (state.value as List<*>).size
            19 -> state.value = false
            20 -> state.value = true
            21 -> state.value = true
            22 -> state.value = true
            23 -> state.value = false
            24 -> state.value = false
            25 -> state.value = false
            26 -> state.value = !(state.value as Boolean)
            27 -> state.value = !(state.value as Boolean)
            28 -> state.value = false
            else -> state.value = false
        }
        return Unit
    }
}
