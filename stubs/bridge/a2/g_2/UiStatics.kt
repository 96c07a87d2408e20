@file:JvmName("UiStatics")
package a2.g_2

import androidx.compose.runtime.MutableIntState

// S(state, value) = an int state's value set (ComposeLambdaAction kind 13 resets the tab before navigating).
fun S(state: MutableIntState, value: Int) {
    state.intValue = value
}
