/*
 * Turns a callback into a no-argument action. The kind picks the value passed to the callback, and
 * any kind outside 0 to 3 passes false.
 */
package app.device.ui

import androidx.compose.ui.node.NodeCoordinator

class WifiCallbackInvoker(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback(null)
            1 -> {
                val shared = NodeCoordinator.E
                callback(shared)
                shared.q = shared.l.j(shared.n, shared.p, shared.o)
            }
            2 -> callback(t0.i3_2(1))
            3 -> callback(t0.i3_2(0))
            else -> callback(false)
        }
    }
}
