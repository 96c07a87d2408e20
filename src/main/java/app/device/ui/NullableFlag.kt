package app.device.ui

import androidx.compose.runtime.MutableState

/** [writeFlag] for a flag that may also be cleared to null. */
@JvmName("writeNullableFlag")
fun writeFlag(state: MutableState<Boolean?>, value: Boolean) {
    state.value = value
}

/** [writeFlag] in the call form the untyped flag setters use. */
@JvmName("writeAnyFlag")
fun MutableState<Any?>.writeFlag(value: Boolean) {
    this.value = value
}
