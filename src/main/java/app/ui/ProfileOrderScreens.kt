package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.CancelOrderButtonContent
import app.checkout.AppColors2
import app.checkout.NavTokens
import app.checkout.OrderButtonContent
import app.checkout.OrderStatusCard
import app.checkout.ShopScreenLambda
import app.checkout.SnackbarEffect
import app.device.ui.DeviceStatusLambda
import app.marketplace.OrderDto
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

// The order's way from placing to delivery, in the order OrderStatusCard draws it, with the labels
// OrderStatusCard gives these statuses.
private val orderSteps = listOf(
    0 to "Ожидает подтверждения",
    1 to "Подтверждён",
    2 to "В обработке",
    3 to "Отправлен",
    4 to "Доставлен",
)

// As OrderStatusCard words them; an unknown status is shown as sent.
private fun statusLabel(status: String): String = when (status) {
    "cancelled" -> "Отменен покупателем"
    "refunded" -> "Возврат средств"
    else -> stepOfStatus[status]?.let { orderSteps[it].second } ?: status
}

private val stepOfStatus = mapOf("pending" to 0, "confirmed" to 1, "processing" to 2, "shipped" to 3, "delivered" to 4)

/** The step the order stands at; a status outside the way (cancelled, refunded, unknown) stays at the first step. */
internal fun orderStep(status: String): Int = stepOfStatus[status] ?: 0

// Whole roubles with a space between thousands: 1234567.8 gives "1 234 567 ₽".
private fun rubles(amount: Double): String {
    val symbols = DecimalFormatSymbols(Locale("ru", "RU")).apply { groupingSeparator = ' ' }
    return DecimalFormat("#,###", symbols).format(amount.toInt()) + " ₽"
}

/**
 * The customer's marketplace orders: the first commit's OrdersContent (its header, loader, error with the retry,
 * placeholder and list) in compiled form; [onRefresh] is the retry (SwitchLambda 18, the view model's orders refresh).
 */
@Composable
fun OrdersScreen(
    orders: List<OrderDto>,
    isLoading: Boolean,
    error: String?,
    onBack: () -> Unit,
    onOpen: (OrderDto) -> Unit,
    onRefresh: app.http.SwitchLambda,
) = app.checkout.OrdersScreen(orders, isLoading, error, onBack, { onOpen(it as OrderDto) }, onRefresh, currentComposer, 0)

/** One order of the customer's list (LazyItemRenderer kind 3): its number, total and status; a tap opens it. */
@Composable
internal fun CustomerOrderRow(order: OrderDto, onOpen: (Any?) -> Unit) {
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickable { onOpen(order) }
            .padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Заказ №" + (order.orderNumber ?: order.id),
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f),
            )
            Text(rubles(order.totalAmount), fontWeight = FontWeight.SemiBold)
        }
        Text(
            statusLabel(order.status),
            color = AppColors2.textSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * One order: its number (copied by the top bar's button), its status way, its items and total, a button that puts
 * the items back into the cart and, while the order waits (pending), the customer's cancel.
 */
@Composable
fun OrderDetailScreen(order: OrderDto, onBack: () -> Unit, onReorder: (OrderDto) -> Unit, onCancel: (OrderDto) -> Unit = {}) {
    val snackbarHost = remember { SnackbarHostState() }
    // Raised by the reorder; the first commit's SnackbarEffect (case 1) then says the items went into the cart.
    val reordered = remember { mutableStateOf<Any?>(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(reordered.value, block = SnackbarEffect(snackbarHost, reordered, null, 1) as suspend CoroutineScope.() -> Unit)
    // Raised by the copy of the order's number (ShopScreenLambda.copyButton); case 0 says it was copied.
    val copied = remember { mutableStateOf<Any?>(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(copied.value, block = SnackbarEffect(snackbarHost, copied, null, 0) as suspend CoroutineScope.() -> Unit)
    val clipboard = LocalClipboardManager.current
    val number = order.orderNumber ?: order.id
    val confirmCancel = remember { mutableStateOf(false) }
    val cancelling = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        @Suppress("UNCHECKED_CAST")
        AppTopBar("Заказ №$number", onBack) {
            TextButton(
                onClick = { clipboard.setText(AnnotatedString(number)); copied.value = true },
                content = ShopScreenLambda.copyButton as @Composable RowScope.() -> Unit,
            )
        }
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
                    .background(MaterialTheme.colorScheme.surface).padding(14.dp),
            ) {
                val step = orderStep(order.status)
                OrderStatusCard(order, orderSteps.size - 1 - step, orderSteps, step)
            }
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
                    .background(MaterialTheme.colorScheme.surface).padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (item in order.items) {
                    Row {
                        Text("${item.productName} × ${item.quantity}", modifier = Modifier.weight(1f))
                        Text(rubles(item.totalPrice))
                    }
                }
                Spacer(Modifier.padding(top = 4.dp))
                Row {
                    Text("Итого", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    Text(rubles(order.totalAmount), fontWeight = FontWeight.Bold)
                }
            }
            if (order.items.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                Button(
                    onClick = { onReorder(order); reordered.value = true },
                    modifier = Modifier.fillMaxWidth(),
                    content = OrderButtonContent.REPEAT_ORDER as @Composable RowScope.() -> Unit,
                )
            }
            if (order.status == "pending") {
                Button(onClick = { confirmCancel.value = true }, modifier = Modifier.fillMaxWidth()) { CancelOrderButtonContent(false) }
            }
        }
        // The cancel is confirmed first (NavTokens' text and buttons); the confirm is DeviceStatusLambda kind 2, off while it runs.
        if (confirmCancel.value) {
            @Suppress("UNCHECKED_CAST")
            AlertDialog(
                onDismissRequest = { confirmCancel.value = false },
                confirmButton = { DeviceStatusLambda({ cancelling.value = true; onCancel(order) }, cancelling.value, 2)(currentComposer, 0) },
                dismissButton = { TextButton({ confirmCancel.value = false }, content = NavTokens.goBackButton as @Composable RowScope.() -> Unit) },
                text = NavTokens.cancelConfirmText as @Composable () -> Unit,
            )
        }
        SnackbarHost(snackbarHost)
    }
}
