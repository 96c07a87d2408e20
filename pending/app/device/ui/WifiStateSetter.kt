/*
 * Applies a value from a caller in one of two ways, chosen by kind. Kind 0 copies a Boolean into a
 * MutableState unless value is set. Other kinds cast the argument to a SemanticsConfiguration and
 * fill in slider semantics. An argument of any other type throws ClassCastException.
 */
package app.device.ui

import androidx.compose.material3.SliderState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsConfiguration

class WifiStateSetter(
    private val value: Boolean,
    private val state: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val vis = o as Boolean
                if (!value) {
                    @Suppress("UNCHECKED_CAST")
                    (state as MutableState<Boolean>).value = vis
                }
            }
            else -> {
                val receiver = o as SemanticsConfiguration
                if (!value) {
                    receiver.g(p2.u_2.i, Unit)
                }
                receiver.g(p2.m_2.g, p2.a_2(null, t0.s7_2(state as SliderState, 1)))
            }
        }
    }
}
