package app.shared

import androidx.compose.runtime.MutableState

/** Writes [value] into the state (the device list's state lambdas call it instead of `value =`). */
fun <T> MutableState<T>.updateState(value: T) {
    this.value = value
}
