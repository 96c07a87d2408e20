package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Single callback type for several fields. Only kind 5 converts its argument; every other kind
 * stores p1 unchanged, so the state must accept that type.
 */
class FormStateUpdater(
    private val kind: Int,
    private val state: MutableState<*>
) : Function1<Any?, Unit> {
    public override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        when (kind) {
            // Focus callback: store the focus flag instead of the event itself
            5 -> target.value = (p1 as FocusState).b()
            else -> target.value = p1
        }
    }
}
