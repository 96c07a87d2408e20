package app.checkout

import androidx.compose.runtime.MutableState

/** Writes [value] into the state (StatusResetAction mode 6). */
fun <T> MutableState<T>.updateState(value: T) {
    this.value = value
}
