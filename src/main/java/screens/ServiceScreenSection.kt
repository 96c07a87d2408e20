package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.DateFormats
import chat.ChatViewModel
import chat.ServiceUiState

/**
 * The card of the service overview (section 18): the last booking message, the payment still to
 * make, and the customer's own orders. A tap on an order opens it (OrderScreen).
 */
class ServiceScreenSection(
    private val section: Int,
    private val uiState: ServiceUiState,
    private val viewModel: ChatViewModel,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val uriHandler = LocalUriHandler.current
        uiState.bookingMessage?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        val paymentUrl = uiState.pendingPaymentUrl
        if (!paymentUrl.isNullOrBlank()) {
            TextButton(onClick = { runCatching { uriHandler.openUri(paymentUrl) } }) {
                Text("Оплатить")
            }
        }
        Text("Мои заявки", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        when {
            !uiState.isAuthenticated -> Text(
                "Войдите в аккаунт, чтобы видеть свои заявки",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            uiState.myOrders.isEmpty() -> Text(
                if (uiState.isLoading) "Загрузка…" else "Заявок пока нет",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            else -> uiState.myOrders.forEach { order ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        viewModel.openOrder(order.id)
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        Text(order.serviceTitle, fontWeight = FontWeight.Medium)
                        Text(
                            "${DateFormats.formatIsoDate(order.startAt)} · ${DateFormats.formatRubles(order.priceRub)}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Icon(Icons.AutoMirrored.Filled.Chat, contentDescription = null)
                }
            }
        }
    }
}
