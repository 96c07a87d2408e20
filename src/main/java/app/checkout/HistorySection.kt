package app.checkout

import androidx.compose.foundation.clickable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.marketplace.OrderDto
import components.AppCard
import components.formatPrice
import kotlin.jvm.internal.Lambda

// Collapsed, the history shows this many orders.
private const val COLLAPSED_COUNT = 3

private val orderHistory: @Composable (List<OrderDto>, MutableState<Any?>, MutableState<Any?>) -> Unit = { orders, expanded, selected ->
    val showAll = expanded.value == true
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text("Мои заказы", fontWeight = FontWeight.SemiBold)
        for (order in if (showAll) orders else orders.take(COLLAPSED_COUNT)) {
            AppCard(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { selected.value = order }) {
                Text("Заказ ${order.orderNumber ?: order.id}")
                Text(order.status)
                Text(formatPrice(order.totalAmount.toInt()))
            }
        }
        if (orders.size > COLLAPSED_COUNT) {
            TextButton(onClick = { expanded.value = !showAll }) { Text(if (showAll) "Свернуть" else "Все заказы") }
        }
    }
}

/**
 * The catalog list's order history in compiled form (CartListBuilder): the state's myOrders, the
 * first state telling whether all are shown, a tap putting the order into the second state.
 */
class HistorySection(
    private val expanded: MutableState<Any?>,
    private val header: CartState,
    private val selected: MutableState<Any?>,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (orderHistory as ComposableLambda).invoke(
            header.myOrders, expanded, selected, composer, 0,
        )
    }
}
