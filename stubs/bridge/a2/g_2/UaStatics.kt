@file:JvmName("UaStatics")
package a2.g_2

import androidx.compose.runtime.MutableIntState

// T(state, value) = the int state's setter (state.intValue = value), as ActionHandler kind 18 calls it
// after an engineer is picked.
fun T(state: MutableIntState, value: Int) {
    state.intValue = value
}
