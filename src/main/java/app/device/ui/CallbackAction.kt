/*
 * Wraps one of several deferred actions as a no-argument function. The branch is fixed at
 * construction by kind, and most branches run only when flag has a particular value.
 */
package app.device.ui

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class CallbackAction(
    private val flag: Boolean,
    private val target: Any,
    /**
     * Ветка [invoke]: 0 и 1 срабатывают при выключенном [flag], 2 переносит [flag] в callback,
     * 3 и остальные срабатывают при включённом [flag].
     */
    private val kind: Int
) : () -> Unit {
    constructor(callback: d.d_2, flag: Boolean) : this(flag, callback, 2)

    /**
     * This constructor uses kind 4, which reaches the else branch, so the action runs only when
     * flag is true.
     */
    constructor(flag: Boolean, action: () -> Unit) : this(flag, action, 4)

    override fun invoke() {
        when (kind) {
            0 -> if (!flag) (target as () -> Unit)()
            1 -> if (!flag) (target as MutableState<Boolean>).value = false
            2 -> {
                val callback: OnBackPressedCallback = target as d.d_2
                // flag is stored before the listener is called, so the listener sees the new
                // value; with a null listener only the assignment happens.
                callback.a = flag
                val listener = callback.c
                if (listener != null) (listener as () -> Unit)()
            }
            3 -> {
                if (flag) (target as FocusRequester).b()
            }
            else -> {
                if (flag) (target as () -> Unit)()
            }
        }
    }
}
