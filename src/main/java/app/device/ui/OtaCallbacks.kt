package app.device.ui

import androidx.compose.runtime.MutableState

/**
 * The firmware update's start callback (OtaUpdateAction, kind 0): once the board took the command,
 * the sending is over ([busy] false) and the update runs ([running] true).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SearchViewModel(
    private val busy: MutableState<*>,
    private val running: MutableState<*>,
    progress: MutableState<*>,
    statusText: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (busy as MutableState<Boolean?>).value = false
        (running as MutableState<Any?>).value = true
    }
}

/** The firmware update's progress callback (OtaUpdateAction, kind 1): the share done and its stage text. */
@Suppress("UNCHECKED_CAST")
class ScreenComponents(
    private val progress: MutableState<*>,
    private val statusText: MutableState<*>,
    private val kind: Int,
) : (Float, String) -> Unit {
    override fun invoke(value: Float, text: String) {
        (progress as MutableState<Float?>).value = value
        (statusText as MutableState<String?>).value = text
    }
}
