/*
 * Runs with no arguments: it first has the view model handle an unauthorized state for the given
 * navigation action, then passes the navigation controller on, to c5.y_2.l when kind is 0 and to
 * its own k() for any other kind.
 */
package app.device.ui

import androidx.navigation.NavHostController
import app.auth.SecurityNavigationAction
import kotlin.jvm.internal.Lambda

class DeviceActionHandler2(
    val viewModel: DeviceViewModel,
    val item: SecurityNavigationAction,
    val callback: NavHostController,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.handleUnauthorized(item)
                c5.y_2.l(callback)
            }
            else -> {
                viewModel.handleUnauthorized(item)
                callback.k()
            }
        }
    }
}
