package app.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The status an engineer moves an order to from [status], with its button text; null at the end. */
internal fun nextOrderStatus(status: String): Pair<String, String>? = when (status) {
    "pending" -> "accepted" to "Принять заявку"
    "accepted" -> "en_route" to "В пути"
    "en_route" -> "on_site" to "На объекте"
    "on_site" -> "completed" to "Завершить"
    else -> null
}

/**
 * The engineer's buttons for an order in [status]: the next status and, before the visit has
 * started, the cancel request. A status change closes the cancel prompt first; while
 * [isUpdating] both are disabled.
 */
@Composable
fun OrderStatusActions(
    status: String,
    isUpdating: Boolean,
    onCancelRequest: () -> Unit,
    onCancelDismiss: () -> Unit,
    onStatusChange: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val next = nextOrderStatus(status)
        if (next != null) {
            Button(
                onClick = {
                    onCancelDismiss()
                    onStatusChange(next.first)
                },
                enabled = !isUpdating,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(next.second)
            }
        }
        if (next != null && status != "on_site") {
            OutlinedButton(onClick = onCancelRequest, enabled = !isUpdating, modifier = Modifier.fillMaxWidth()) {
                Text("Отменить заявку")
            }
        }
    }
}
