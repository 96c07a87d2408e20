package app.focus

import kotlinx.coroutines.flow.MutableStateFlow

// MutableStateFlow.update(expected, value) (the readable name of updateState) as app.focus's
// compiled-form code calls it: with expected null the value is set unconditionally, otherwise only
// while the flow still holds expected.
internal fun <T> MutableStateFlow<T>.update(expected: T?, value: T): Boolean =
    if (expected == null) { this.value = value; true } else compareAndSet(expected, value)
