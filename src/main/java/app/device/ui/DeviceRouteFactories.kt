package app.device.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.SecurityNavigationAction
import app.di.AppContainer
import app.notifications.NotificationsScreen
import com.garvabex.app.data.device.DeviceDto

/** The device list and detail routes read the device screen state under this name. */
typealias DeviceListState = DevicesUiState

/** Contents of the filterSetup, valveSetup, billing and addDevice routes (modes 0 to 3). */
typealias DeviceNavDestinations = NavGraphComposable

/** Route content as the navigation graph registers it. */
typealias DeviceRouteContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

fun navAction(nav: NavHostController, kind: Int): NavigationLambda = NavigationLambda(nav, kind)

fun navCallback(nav: NavHostController, kind: Int): NavigationRoutes = NavigationRoutes(nav, kind)

fun deviceFilterLifeFactorAction(nav: NavHostController, device: DeviceDto, kind: Int): DeviceHistoryLambda =
    DeviceHistoryLambda(nav, device, kind)

/** "Активировать" on a billing-paused device: the tariff screen (the "billing" route), as the list's onBilling. */
@Suppress("UNUSED_PARAMETER")
fun subscriptionActivationAction(
    vm: DeviceViewModel,
    host: SecurityNavigationAction,
    nav: NavHostController,
    kind: Int,
): NavigationLambda = NavigationLambda(nav, 1)

/** Kind 0 is the "list" route, any other kind the "detail/{deviceId}" route. */
fun DeviceDetailRoute(
    state: DevicesUiState,
    vm: DeviceViewModel,
    host: SecurityNavigationAction,
    nav: NavHostController,
    kind: Int,
): DeviceRouteContent {
    if (kind == 0) {
        val route = DeviceListRoute(state, vm, host, nav)
        return { entry -> route(this, entry) }
    }
    val route = DeviceDetailRoute(state, vm, host, nav)
    return { entry -> route(this, entry) }
}

/**
 * Kind 0 is the "notifications" route (arg is the Context), any other kind the
 * "deviceInfo/{deviceId}" route (arg is the device view model): the device's settings, whose
 * delete goes back past the detail to the list.
 */
fun DeviceNavContent(kind: Int, arg: Any?, nav: NavHostController): DeviceRouteContent {
    if (kind == 0) {
        val inbox = AppContainer.getInstance(arg as Context).notificationInbox
        return { _ ->
            NotificationsScreen(inbox, NavigationLambda(nav, 4), NavigationRoutes(nav, 5))
        }
    }
    val vm = arg as DeviceViewModel
    return { entry ->
        val deviceId = entry.arguments?.getString("deviceId") ?: ""
        DeviceSettingsContent(deviceId, vm, NavigationLambda(nav, 19), NavigationLambda(nav, 23))
    }
}
