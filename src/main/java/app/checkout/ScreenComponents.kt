package app.checkout

import androidx.compose.runtime.MutableState

/**
 * Shared pieces of the checkout screens.
 */
object ScreenComponents {
    fun <T> updateState(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun readIntState(state: MutableState<Int>): Int = state.value
}
