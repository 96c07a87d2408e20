package app.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.marketplace.MarketplaceCartLine
import app.marketplace.OrderDto
import components.AppCard
import components.formatPrice

/**
 * The cart tab's list (CartScreen): the unpaid orders first (a tap opens the order), then one block
 * per store with its lines (a tap opens the product, minus and plus change the quantity, minus at one
 * and the bin remove the line), the store's removal and its checkout button, which puts the store's
 * group into stateHolder while enabled.
 */
class CartListContent(
    private val items: ArrayList<Any?>,
    private val enabled: Boolean,
    private val extras: List<Any?>,
    private val stateHolder: MutableState<Any?>,
    private val onRemove: (String) -> Unit,
    private val onUpdate: (String) -> Unit,
    private val sheet: () -> Any?,
    private val onItemClick: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
    private val onQuantity: (Int, String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        for (extra in extras) {
            val order = extra as OrderDto
            scope.item {
                AppCard(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable { onRetry(order) }) {
                    Text("Заказ № ${order.orderNumber ?: order.id}", fontWeight = FontWeight.SemiBold)
                    Text(formatPrice(order.totalAmount.toInt()))
                }
            }
        }
        for (item in items) {
            val group = item as CartGroup
            val storeId = group.store?.id ?: group.items.firstOrNull()?.storeId ?: continue
            scope.item {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(group.store?.name ?: storeId, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                    TextButton(onClick = { onUpdate(storeId) }) { Text("Удалить") }
                }
            }
            for (line in group.items) {
                scope.item { CartLineRow(line) }
            }
            scope.item {
                Button(onClick = { stateHolder.value = group }, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), enabled = enabled) {
                    Text("Оформить заказ")
                }
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun CartLineRow(line: MarketplaceCartLine) {
        Row(
            Modifier.fillMaxWidth().clickable { onItemClick(line) }.padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(line.productName, Modifier.weight(1f))
            IconButton(onClick = { if (line.quantity > 1) onQuantity(line.quantity - 1, line.id) else onRemove(line.id) }) { Icon(Icons.Filled.Remove, contentDescription = "Уменьшить") }
            Text("${line.quantity} × ${formatPrice(line.price.toInt())}")
            IconButton(onClick = { onQuantity(line.quantity + 1, line.id) }) { Icon(Icons.Filled.Add, contentDescription = "Увеличить") }
            IconButton(onClick = { onRemove(line.id) }) { Icon(Icons.Filled.Delete, contentDescription = "Удалить") }
        }
    }
}
