package app.device.ui

import androidx.navigation.NavHostController
import app.auth.SecurityNavigationAction

/**
 * The add-device screen's valve-added callback (device id, oxidizer profile): reloads the device
 * list (a rejected session goes through [callbacks]) and opens the valve wizard for the device,
 * with the oxidizer profile when the added valve is one.
 */
class ValveAddedAction(
    private val viewModel: DeviceDetailViewModel,
    private val callbacks: SecurityNavigationAction,
    private val navController: NavHostController,
    @Suppress("unused") private val kind: Int,
) : (String, Boolean) -> Unit {
    override fun invoke(deviceId: String, oxidizer: Boolean) {
        viewModel.handleUnauthorized(callbacks)
        navController.navigate(if (oxidizer) "valveSetup/$deviceId?profile=oxidizer" else "valveSetup/$deviceId")
    }
}
