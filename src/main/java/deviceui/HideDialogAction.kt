package deviceui

import androidx.compose.runtime.MutableState

/** Closes a dialog by clearing its shown flag. The kind of the compiled form is unused. */
class HideDialogAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val shown: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        shown.value = false
    }
}
