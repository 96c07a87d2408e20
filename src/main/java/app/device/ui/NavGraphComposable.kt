/*
 * Destination content for a navigation graph: the mode picks which screen composes for the back
 * stack entry, and each screen gets action objects built from the same NavHostController,
 * DeviceDetailViewModel and SecurityNavigationAction. These actions are created anew on every
 * invocation, and each screen receives 0 as its changed value.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import app.http.UiAction
import app.auth.SecurityNavigationAction
import app.common.DeviceContent
import app.components.CharCase
import app.support.CardResourceScreen
import app.support.SubscriptionScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavGraphComposable(
    private val navController: NavHostController,
    private val viewModel: DeviceDetailViewModel,
    private val callbacks: SecurityNavigationAction,
    private val mode: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Takes the same values with navController last; only the parameter order differs.
     */
    constructor(
        viewModel: DeviceDetailViewModel,
        callbacks: SecurityNavigationAction,
        navController: NavHostController,
        mode: Int,
    ) : this(navController, viewModel, callbacks, mode)

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (mode) {
            0 -> CardResourceScreen(
                navController.let { NavigationLambda(it, 5) },
                DeviceActionHandler2(viewModel, callbacks, navController, 0),
                composer,
                0
            )

            1 -> {
                val navigator = navController
                // If d() is null or holds no "deviceId" string, the branch returns without
                // composing; the second DeviceContent argument is true only when "profile" equals
                // "oxidizer" exactly.
                val id = backStackEntry.d()?.getString("deviceId") ?: return
                val profile = backStackEntry.d()?.getString("profile")
                DeviceContent(
                    id,
                    profile == "oxidizer",
                    DeviceActionFunction(viewModel, id, callbacks, navigator, 6),
                    UiAction(viewModel, id, navigator, 10),
                    composer,
                    0
                )
            }

            2 -> SubscriptionScreen(
                DeviceActionHandler2(viewModel, callbacks, navController, 1),
                false,
                false,
                null,
                composer,
                0,
                14,
            )

            else -> CharCase.actionScreen(
                NavigationLambda(navController, 13),
                DeviceActionHandler2(viewModel, callbacks, navController, 3),
                ValveAddedAction(viewModel, callbacks, navController, 1),
                NavigationLambda(navController, 14),
                composer,
                0
            )
        }
    }
}
