/*
 * Renders the order detail destination: invoke reads the order id from the back-stack entry and
 * passes it, with the repository, a navigation callback built from the controller, and a
 * DeviceActionTask bundling the shared states, to ordersListScreenContent.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.device.ui.DeviceActionTask
import app.device.ui.NavigationLambda
import app.marketplace.MarketplaceRepository
import kotlinx.coroutines.CoroutineScope

class OrderDetailScreen(
    private val repository: MarketplaceRepository,
    private val navController: NavHostController,
    private val stateHolder: DeviceActionTask,
    private val callbacks: CoroutineScope,
    private val orderIdState: MutableState<String>,
    private val listRoute: String,
    private val titleState: MutableState<String>,
    private val priceState: MutableState<String>,
) {

        @Composable
        operator fun invoke(entry: NavBackStackEntry) {
            // A missing arguments bundle or missing id yields an empty string instead of null, so
            // the content call always receives a String.
            val orderId = entry.arguments?.getString("id").orEmpty()
            // A new DeviceActionTask is built from the constructor values on every recomposition.
            ordersListScreenContent(
                repository,
                orderId,
                NavigationLambda(navController, 27),
                DeviceActionTask(
                    stateHolder,
                    callbacks,
                    orderIdState,
                    repository,
                    listRoute,
                    titleState,
                    priceState,
                ),
            )
        }
}
