package orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.marketplace.CheckoutSavedAddress
import ordermodel.OrderListConfig
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * One saved address of the checkout's address list in compiled form (scope, index, composer,
 * changed): address, contact and phone; a click marks it in [selected] and tells [config].
 * [itemsState] is the state the list was read from.
 */
class OrderItemContent(
    @JvmField val items: List<*>,
    @JvmField val selected: MutableState<Any?>,
    @JvmField val itemsState: State<Any?>,
    @JvmField val config: OrderListConfig,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (addressRow as (OrderItemContent, Int, Composer, Int) -> Unit)(this, (index as Number).toInt(), composer as Composer, 0)
        return Unit
    }
}

private val addressRow: @Composable (OrderItemContent, Int) -> Unit = ::AddressRow

@Composable
private fun AddressRow(content: OrderItemContent, index: Int) {
    val address = content.items[index] as CheckoutSavedAddress
    val pick = {
        content.selected.value = address
        content.config.onSelect(address)
    }
    Row(
        Modifier.fillMaxWidth().clickable(onClick = pick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = content.selected.value == address, onClick = pick)
        Column(Modifier.padding(start = 8.dp)) {
            Text(address.fullAddress)
            if (address.contactName.isNotBlank()) Text(address.contactName)
            if (address.phone.isNotBlank()) Text(address.phone)
        }
    }
}
