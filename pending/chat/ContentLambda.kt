/*
 * Wraps a ChatPanel call in a two-argument function. invoke casts the first argument to Composer,
 * ignores the second, and calls ChatPanel with the stored values and flags from x0.d_2.a0(24961).
 * Every kind value, whether 0 to 3 or any other, runs the same call.
 */
package chat

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import model.PanelState
import ui.ChatPanel

class ContentLambda(val modifier: Modifier, val state: PanelState, val onDismiss: () -> Unit, val visible: Boolean, val onConfirm: () -> Unit, changed: Int, val kind: Int) : Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0, 1, 2, 3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val updatedFlags = x0.d_2.a0(24961)
                ChatPanel(modifier, state, onDismiss, visible, onConfirm, composer, updatedFlags)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val updatedFlags = x0.d_2.a0(24961)
                ChatPanel(modifier, state, onDismiss, visible, onConfirm, composer, updatedFlags)
                return Unit
            }
        }
    }
}
