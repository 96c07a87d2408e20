package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.data.dto.ServiceClient
import app.data.dto.ServiceOrderDetailDto
import app.marketplace.CheckoutSavedRecipient

/**
 * The engineer's order: new times proposed to the customer (parseDateInput), and the proposal the
 * order holds with the customer's answer.
 */
@Composable
fun RescheduleSection(order: ServiceOrderDetailDto, service: ServiceClient, orderId: String) {
    val scope = rememberCoroutineScope()
    val input = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val proposed = remember(order) { mutableStateOf(order.rescheduleProposal?.slots.orEmpty()) }
    val selected = remember { mutableStateOf<CheckoutSavedRecipient?>(null) }
    val status = remember { mutableStateOf<String?>(null) }
    val results = remember { mutableStateOf<List<String>>(emptyList()) }
    val busy = remember { mutableStateOf(false) }
    val sheetOpen = remember { mutableStateOf(false) }
    val retries = remember { mutableStateOf(0) }
    SectionCard {
        Text("Перенос времени", fontWeight = FontWeight.SemiBold)
        Text("1–3 слота ISO, каждый с новой строки", style = MaterialTheme.typography.bodySmall)
        OutlinedTextField(input.value, { input.value = it; error.value = null }, Modifier.fillMaxWidth(), label = { Text("Слоты") }, minLines = 3, maxLines = 6)
        Button(
            onClick = { parseDateInput(input, error, proposed, service, orderId, selected, status, results, busy, sheetOpen, retries, scope) },
            enabled = !busy.value,
        ) { Text("Предложить перенос") }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        status.value?.let { Text(it) }
        order.rescheduleProposal?.let { Text("Предложение переноса: " + (it.status ?: "—")) }
        proposed.value.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
    }
}

/**
 * The engineer's order: a ready message to the customer (late, on the way, ...), picked from the
 * first commit's reason menu (LateReasonMenu); the order is read again after it is sent.
 */
@Composable
fun QuickReplySection(order: MutableState<ServiceOrderDetailDto?>, service: ServiceClient, orderId: String) {
    val scope = rememberCoroutineScope()
    val expanded = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    // The reload after a reply also hands back the signature and photo flags, which this section does not show.
    val spare = remember { List(5) { mutableStateOf<Any?>(null) } }
    Box {
        OutlinedButton(onClick = { expanded.value = true }, enabled = !sending.value) { Text("Сообщить клиенту") }
        DropdownMenu(expanded.value, { expanded.value = false }) {
            LateReasonMenu(expanded, sending, scope, order, service, orderId, spare[0], spare[1], spare[2], spare[3], spare[4], message)(this)
        }
    }
    if (message.value.isNotBlank()) Text(message.value, color = MaterialTheme.colorScheme.error)
}
