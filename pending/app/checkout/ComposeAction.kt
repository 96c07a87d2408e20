/*
 * Wraps one of two composable calls as a (Composer, Int) function for later invocation. The
 * constructor used sets variant, and invoke reads it to pick the call and cast target back to its
 * stored type.
 */
package app.checkout

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer

class ComposeAction : (Composer, Int) -> Unit {
    val variant: Int
    val target: Any
    val flag: Boolean
    val changed: Int

    constructor(flag: Boolean, onClick: () -> Unit, changed: Int) {
        this.variant = 0
        this.flag = flag
        this.target = onClick
        this.changed = changed
    }

    internal constructor(target: TextFieldSelectionManager, flag: Boolean, changed: Int) {
        this.variant = 1
        this.target = target
        this.flag = flag
        this.changed = changed
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags passed on come from the stored changed value with its lowest bit set, run
        // through x0.d_2.a0, rather than from changedFlags.
        val flags = x0.d_2.a0(this.changed or 1)
        when (variant) {
            0 -> {
                val onClick = target as () -> Unit
                CartComposables.ToggleRow(flag, onClick, composer, flags)
            }
            else -> {
                val inner = target as TextFieldSelectionManager
                j0.i0_2.f(inner, flag, composer, flags)
            }
        }
    }
}
