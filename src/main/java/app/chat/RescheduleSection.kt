package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.data.dto.ServiceClient
import app.data.dto.ServiceOrderDetailDto
import app.device.ui.drawTransferSection

/**
 * The engineer's order: new times proposed to the customer and the proposal the order holds
 * (the first commit's drawTransferSection); the order read again after a proposal goes to [order].
 */
@Composable
fun RescheduleSection(order: MutableState<ServiceOrderDetailDto?>, service: ServiceClient, orderId: String) {
    val value = order.value ?: return
    val scope = rememberCoroutineScope()
    val input = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val status = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    // The proposed slots, the list and flag states of the reload and its count: drawTransferSection hands them on.
    val spare = remember { List(4) { mutableStateOf<Any?>(null) } }
    SectionCard {
        drawTransferSection(value, input, scope, spare[0], busy, service, orderId, order, spare[1], spare[2], status, error, spare[3])
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        status.value?.let { Text(it) }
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
