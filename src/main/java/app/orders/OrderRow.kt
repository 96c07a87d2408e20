package app.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.marketplace.OrderDto

/** One order of a list: its number, status and total; a tap hands on its id. */
@Composable
internal fun OrderRow(order: OrderDto, onClick: ((String) -> Unit)?) {
    val modifier = if (onClick != null) Modifier.clickable { onClick(order.id) } else Modifier
    Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text("Заказ №${order.orderNumber ?: order.id}")
        Text("${order.status} · ${order.totalAmount} ₽")
    }
}
