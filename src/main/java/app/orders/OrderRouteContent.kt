package app.orders

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.data.ListState
import app.data.OrdersViewModel
import app.ui.ComposeLambdaAction
import kotlin.jvm.internal.Lambda

/**
 * The orders graph's routes in compiled form (animated scope, back stack entry, composer, changed):
 * kind 0 the list (ComposeLambdaAction 12, a tap opens the detail through kind 13), 1 an order,
 * 2 its chat.
 */
class OrderRouteContent(
    @JvmField val viewModel: OrdersViewModel,
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (route as (OrderRouteContent, NavBackStackEntry, Composer, Int) -> Unit)(this, entry as NavBackStackEntry, composer as Composer, 0)
        return Unit
    }
}

private val route: @Composable (OrderRouteContent, NavBackStackEntry) -> Unit = ::OrderRoute

@Composable
private fun OrderRoute(content: OrderRouteContent, entry: NavBackStackEntry) {
    val orders by content.viewModel.orders.collectAsState()
    val tab = remember { mutableIntStateOf(0) }
    when (content.kind) {
        0 -> LazyColumn(content = ComposeLambdaAction(12, ListState(orders), ComposeLambdaAction(13, content.navController, tab))
            as androidx.compose.foundation.lazy.LazyListScope.() -> Unit)
        else -> {
            val id = entry.arguments?.getString("orderId")
            val order = orders.firstOrNull { it.id == id }
            if (order == null) Text("Заказ не найден") else OrderRow(order, null)
        }
    }
}
