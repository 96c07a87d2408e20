/*
 * Adapts ordersScreen to a two-argument composable function: invoking it renders ordersScreen for
 * the held navigation action with the composer it is given.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.auth.SecurityNavigationAction

class OrderActionLambda(
    private val holder: SecurityNavigationAction,
    changed: Int,
    private val mode: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> ordersScreen(holder, p1, updateChangedFlags(1))
            else -> ordersScreen(holder, p1, updateChangedFlags(1))
        }
    }
}
