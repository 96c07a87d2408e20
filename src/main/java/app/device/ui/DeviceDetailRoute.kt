/*
 * Two route classes turn navigation back-stack entries into composable screens, each holding the
 * shared list state, view model, security host and nav controller it was built with.
 * DeviceListRoute passes those straight to the list screen, along with callbacks made by
 * navCallback and navAction from small integer selectors. DeviceDetailRoute reads the "deviceId"
 * argument, looks the device up in the state's list and shows one of three things. These are a
 * not-found text, a subscription screen when billing is paused, or the detail screen wired to
 * per-action callbacks.
 */
package app.device.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.SecurityNavigationAction
import app.devices.DeviceListScreen
import app.support.SubscriptionScreen

class DeviceListRoute(
    private val state: DeviceListState,
    private val vm: DeviceDetailViewModel,
    private val host: SecurityNavigationAction,
    private val nav: NavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DeviceListScreen(
            state,
            vm,
            host,
            navCallback(nav, 0),
            navAction(nav, 0),
            navAction(nav, 1),
            navAction(nav, 2),
            navAction(nav, 3),
        )
    }
}

class DeviceDetailRoute(
    private val state: DeviceListState,
    private val vm: DeviceDetailViewModel,
    private val host: SecurityNavigationAction,
    private val nav: NavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // When the entry has no arguments or no "deviceId" key, code is null and every id is
        // compared against null.
        val code = entry.arguments?.getString("deviceId")
        // firstOrNull returns the first matching device, so later duplicates of an id are ignored;
        // an empty device list gives null and the not-found branch.
        val device = state.devices.firstOrNull { it.id == code }
        if (device == null) {
            Text(text = "Устройство не найдено")
        } else if (device.billingPaused) {
            // Another valve that is not paused can be picked instead
            val hasAvailableValve = state.devices.any { it.type == "valve" && !it.billingPaused }
            // The activation callback receives the view model and security host as well as the nav
            // controller.
            SubscriptionScreen(
                onActivate = subscriptionActivationAction(vm, host, nav, 2),
                isValve = true,
                hasAvailableValve = hasAvailableValve,
                onSelectAnotherValve = navAction(nav, 8),
            )
        } else {
            // The filter-life factor callbacks are built from the resolved device, while the other
            // callbacks depend only on the nav controller and a selector.
            DeviceDetails(
                device = device,
                vm = vm,
                onInfo = navAction(nav, 9),
                onStats = deviceFilterLifeFactorAction(nav, device, 0),
                onShowMonthlyStats = deviceFilterLifeFactorAction(nav, device, 1),
                onWithdrawal = navCallback(nav, 3),
                onEnforce = deviceFilterLifeFactorAction(nav, device, 2),
                onBack = deviceFilterLifeFactorAction(nav, device, 3),
                onFiltersOpen = navAction(nav, 7),
                onWithdrawalRoute = navCallback(nav, 2),
            )
        }
    }
}
