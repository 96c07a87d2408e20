/*
 * No-argument action that sends OpenEvent or CloseEvent on EventBus according to its mode; four
 * shared instances cover modes 0 to 3.
 */
package app.device.ui

import app.events.CloseEvent
import app.events.EventBus
import app.events.OpenEvent

class NavigationActionLambda(private val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> EventBus.send(OpenEvent)
            // Modes 1 and 2 send nothing, so noAction and emptyAction act alike.
            1, 2 -> Unit
            else -> EventBus.send(CloseEvent)
        }
    }

    companion object {
        @JvmField
        val openAction = NavigationActionLambda(0)

        @JvmField
        val noAction = NavigationActionLambda(1)

        @JvmField
        val emptyAction = NavigationActionLambda(2)

        @JvmField
        val closeAction = NavigationActionLambda(3)
    }
}
