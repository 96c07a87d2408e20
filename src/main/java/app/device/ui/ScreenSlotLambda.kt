package app.device.ui

import android.content.Context
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.CartState
import app.checkout.CartViewModel
import app.checkout.GrantResultHandler
import app.checkout.PendingOrders
import app.marketplace.OrderDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

private val unpaidOrders: @Composable (List<OrderDto>, MutableState<Any?>, (OrderDto) -> Unit) -> Unit = { orders, busy, onPay ->
    if (orders.isNotEmpty()) PendingOrders(orders, {}, { if (busy.value != true) onPay(it) }, Modifier.fillMaxWidth().padding(vertical = 8.dp))
}

/**
 * The catalog list's unpaid orders in compiled form (CartListBuilder): PendingOrders, each order with
 * its payment countdown and pay button. Paying asks the server to resume the order's payment; the payment page it returns opens
 * through GrantResultHandler (mode 1), which then reloads the unpaid orders. The busy state is set
 * while the request runs.
 */
class ScreenSlotLambda(
    private val header: CartState,
    private val busy: MutableState<Any?>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: CartViewModel,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    private fun pay(order: OrderDto) {
        scope.launch {
            busy.value = true
            val link = runCatching { viewModel.repo.api.resumePayment(order.id).payment.paymentUrl ?: error("no payment page") }
            busy.value = false
            GrantResultHandler(context, viewModel, 1)(link)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (unpaidOrders as ComposableLambda).invoke(
            header.unpaidPendingOrders, busy, ::pay, composer, 0,
        )
    }
}
