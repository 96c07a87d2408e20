package app.device.ui

import androidx.compose.runtime.MutableState

/**
 * Click actions of the wizard's settings card, by kind. Kind 13 opens the salt dialog: the field
 * starts from the mass shown in the row and without an error mark.
 */
class ComposableLambdas(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (second as MutableState<String>).value = first as String
        (third as MutableState<Boolean>).value = false
        (fourth as MutableState<Boolean>).value = true
    }
}
