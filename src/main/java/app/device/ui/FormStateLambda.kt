package app.device.ui

import androidx.compose.runtime.MutableState

/** The protection's done callback (kind 1): the password is written, so the writing flag and the dialog go off. */
class FormStateLambda(
    private val writing: MutableState<Any?>,
    private val dialog: MutableState<Any?>,
    private val message: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        writing.value = false
        dialog.value = false
    }
}
