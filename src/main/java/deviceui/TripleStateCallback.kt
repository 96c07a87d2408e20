package deviceui

import androidx.compose.runtime.MutableState

/**
 * Save action of an edit dialog: copies the draft into the committed value and closes the dialog.
 * The kind of the compiled form is unused.
 */
class TripleStateCallback(
    private val draft: MutableState<Any?>,
    private val committed: MutableState<Any?>,
    private val shown: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        committed.value = draft.value
        shown.value = false
    }
}
