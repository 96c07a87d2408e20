/*
 * Registers two destinations on a NavGraphBuilder: an orders list route and an order detail route
 * taking an id argument. invoke builds an OrdersSearchLambda and an OrderDetailScreen once from
 * the constructor values and hands each to builder.composable, so the same instances serve every
 * later composition of their route.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.device.ui.DeviceActionTask
import app.marketplace.MarketplaceRepository
import kotlinx.coroutines.CoroutineScope

class OrdersNavGraph(
    private val orderIds: List<String>,
    private val listRoute: String,
    private val onOrderClick: (String) -> Unit,
    private val categoryState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val categories: List<String>,
    private val dateState: MutableState<String>,
    private val amountState: MutableState<String>,
    private val statusState: MutableState<String>,
    private val navController: NavHostController,
    private val repository: MarketplaceRepository,
    private val stateHolder: DeviceActionTask,
    private val ordersViewModel: CoroutineScope,
) {
    operator fun invoke(builder: NavGraphBuilder) {
        val ordersList = OrdersSearchLambda(
            orderIds,
            listRoute,
            onOrderClick,
            categoryState,
            nameState,
            categories,
            dateState,
            amountState,
            statusState,
            navController,
        )
        // The route lambda passes the back-stack entry straight through to the list screen.
        builder.composable("orders_list") { ordersList(it) }
        // Declares the id placeholder of the detail route; OrderDetailScreen reads the same "id"
        // key from the entry's arguments.
        val arguments = listOf(navArgument("id", NavConfigLambda.NAV_ARGUMENT))
        // Arguments bind by position: statusState, dateState and amountState fill the detail
        // screen's orderIdState, titleState and priceState.
        val orderDetail = OrderDetailScreen(
            repository,
            navController,
            stateHolder,
            ordersViewModel,
            statusState,
            listRoute,
            dateState,
            amountState,
        )
        builder.composable("order_detail/{id}", arguments = arguments) { entry -> orderDetail(entry) }
    }
}
