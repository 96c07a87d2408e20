package deviceui

import androidx.compose.runtime.MutableState

/**
 * Dismiss action of the cartridge replace dialogs. It does nothing while saving is true. Kind 0
 * calls target as the dialog's onDismiss; any other kind clears target as the dialog's shown flag.
 */
class SavingAwareDismiss(
    private val saving: Boolean,
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (saving) return
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            else -> (target as MutableState<Any?>).value = false
        }
    }
}
