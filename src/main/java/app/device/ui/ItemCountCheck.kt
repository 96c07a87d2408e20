/*
 * Mode 0 yields whether state.d.b.e() > 0 or state.d.c.e() > 50; otherwise state.d.b.e() itself.
 */
package app.device.ui

import androidx.compose.foundation.lazy.LazyListState

class ItemCountCheck(private val state: LazyListState, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> state.d.b.e() > 0 || state.d.c.e() > 50
        else -> state.d.b.e()
    }
}
