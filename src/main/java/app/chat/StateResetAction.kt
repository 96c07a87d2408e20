package app.chat

import androidx.compose.runtime.MutableState

/**
 * Действие, которое сбрасывает состояние и вызывает [onAction].
 * Для видов 0, 3 и 5 состояние становится false, для 1, 2 и 4 — null;
 * для остальных [onAction] вызывается, только если состояние равно false.
 */
class StateResetAction(
    private val onAction: () -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The state is written before onAction runs, so the callback already sees the
                // reset value.
                state.value = false
                onAction()
            }
            1 -> {
                state.value = null
                onAction()
            }
            2 -> {
                state.value = null
                onAction()
            }
            3 -> {
                state.value = false
                onAction()
            }
            4 -> {
                state.value = null
                onAction()
            }
            5 -> {
                state.value = false
                onAction()
            }
            6 -> {
                // The cast throws if the state holds null, such as after kinds 1, 2 or 4, or a
                // non-Boolean value.
                if (!(state.value as Boolean)) {
                    onAction()
                }
            }
            else -> {
                if (!(state.value as Boolean)) {
                    onAction()
                }
            }
        }
    }
}
