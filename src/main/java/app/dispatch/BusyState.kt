package app.dispatch

import androidx.compose.runtime.MutableState

/** Sets the screen's busy flag (shown while a request runs). */
fun setBusy(busy: MutableState<Boolean>, value: Boolean) {
    busy.value = value
}
