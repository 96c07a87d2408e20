package app.device.ui

import androidx.compose.runtime.MutableState

/** [writeFlag] for a flag that may also be cleared to null. */
@JvmName("writeNullableFlag")
fun writeFlag(state: MutableState<Boolean?>, value: Boolean) {
    state.value = value
}
