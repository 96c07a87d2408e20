/*
 * Wraps the order form composable in a class: the constructor captures the controller, repository,
 * order ids, save and back callbacks, title and flags, and invoke forwards them unchanged and in
 * the same order to deliveryDetails.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.device.ui.DeviceActionTask
import app.marketplace.MarketplaceRepository

class OrderFormContent(
    private val navController: NavHostController,
    private val repository: MarketplaceRepository,
    private val orderId: String,
    private val orderIds: List<String>,
    private val onSave: (String) -> Unit,
    private val stateHolder: DeviceActionTask,
    private val title: String,
    private val onBack: () -> Unit,
    private val flags: Int,
) {

        /**
         * Holds no state of its own, so each composition uses the values fixed at construction.
         */
        @Composable
        operator fun invoke() {
            deliveryDetails(
                navController,
                repository,
                orderId,
                orderIds,
                onSave,
                stateHolder,
                title,
                onBack,
                flags,
            )
        }
}
