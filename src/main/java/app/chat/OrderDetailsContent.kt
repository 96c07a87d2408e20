package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.dto.ServiceClient
import app.data.dto.ServiceOrderDetailDto
import app.orders.OrderStatusActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Блок комментариев к заказу
@Composable
private fun OrderDetailsContent(
    order: ServiceOrderDetailDto?,
    service: ServiceClient,
    orderId: String,
    commentsDraft: MutableState<String>,
    clientNote: MutableState<String>,
    draftNote: MutableState<String>,
    isSaving: MutableState<Boolean>,
    scope: CoroutineScope,
    pendingComment: MutableState<String>,
    errorMessage: MutableState<String?>,
    menuExpanded: MutableState<Boolean>
) {
    // Used by both the save button and the clear menu item, so clearing the notes goes through the
    // same request.
    val saveChanges: () -> Unit = {
        scope.launch {
            // While true, both the save button and the clear item are disabled.
            isSaving.value = true
            runCatching {
                service.postOrderComment(
                    orderId,
                    clientNote = clientNote.value,
                    orchestratorComment = draftNote.value
                )
            }.fold(
                onSuccess = {
                    pendingComment.value = ""
                    commentsDraft.value = ""
                },
                onFailure = { error ->
                    // Возвращаем исходные значения, если сохранение не удалось
                    order?.let {
                        // On failure the fields revert to the last loaded order values, with null
                        // becoming an empty string. If order is null, the edited text stays.
                        clientNote.value = it.engineerCommentPublic.orEmpty()
                        draftNote.value = it.engineerNoteInternal.orEmpty()
                    }
                    errorMessage.value = error.message ?: "Не удалось сохранить изменения"
                }
            )
            // Runs after success and failure alike, because runCatching absorbs the exception.
            isSaving.value = false
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            "Комментарии",
            color = SectionTitleColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            "Для клиента",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
        OutlinedTextField(
            value = clientNote.value,
            onValueChange = { clientNote.value = it },
            modifier = Modifier.fillMaxWidth(),
            maxLines = 5,
            minLines = 2
        )
        Text(
            "Внутренняя заметка",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
        OutlinedTextField(
            value = draftNote.value,
            onValueChange = { draftNote.value = it },
            modifier = Modifier.fillMaxWidth(),
            maxLines = 4,
            minLines = 2
        )
        Button(
            onClick = saveChanges,
            enabled = !isSaving.value,
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
        ) {
            Text("Сохранить")
        }
        Box {
            TextButton(onClick = { menuExpanded.value = true }) {
                Text("Ещё")
            }
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false }
            ) {
                // Closes the menu and empties both notes before saving, so the request sends empty
                // strings. If it fails, the notes are restored from order.
                DropdownMenuItem(
                    text = { Text("Очистить комментарии") },
                    enabled = !isSaving.value,
                    onClick = {
                        menuExpanded.value = false
                        clientNote.value = ""
                        draftNote.value = ""
                        saveChanges()
                    }
                )
            }
        }
    }
}

// Действия со статусом для незавершённого заказа
@Composable
private fun OrderStatusSection(
    order: MutableState<ServiceOrderDetailDto?>,
    isUpdating: MutableState<Boolean>,
    showCancelDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    service: ServiceClient,
    orderId: String,
    errorMessage: MutableState<String?>
) {
    val current = order.value
    // Actions appear only for these four statuses. A null order or any other status renders
    // nothing.
    if (current != null && current.status in listOf("pending", "accepted", "en_route", "on_site")) {
        OrderStatusActions(
            current.status,
            isUpdating.value,
            { showCancelDialog.value = true },
            { showCancelDialog.value = false },
            { newStatus: String ->
                scope.launch {
                    // OrderStatusActions receives this flag for the duration of the request.
                    isUpdating.value = true
                    // On success the returned order replaces the state, so this section re-checks
                    // the new status and may disappear. On failure errorMessage gets the exception
                    // message, which can be null.
                    runCatching { service.updateOrderStatus(orderId, newStatus) }
                        .onSuccess { updated -> order.value = updated }
                        .onFailure { errorMessage.value = it.message }
                    isUpdating.value = false
                }
            }
        )
    }
}

// Экран заказа инженера: загрузка заказа, действия со статусом и комментарии
@Composable
fun ScreenContent(orderId: String, viewModel: ServiceClient, onBack: () -> Unit, onChat: () -> Unit) {
    val order = remember(orderId) { mutableStateOf<ServiceOrderDetailDto?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isUpdating = remember { mutableStateOf(false) }
    val showCancelDialog = remember { mutableStateOf(false) }
    val commentsDraft = remember { mutableStateOf("") }
    val clientNote = remember { mutableStateOf("") }
    val draftNote = remember { mutableStateOf("") }
    val isSaving = remember { mutableStateOf(false) }
    val pendingComment = remember { mutableStateOf("") }
    val menuExpanded = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(orderId) {
        runCatching { viewModel.getBookingDetail(orderId) }
            .onSuccess {
                order.value = it
                clientNote.value = it.engineerCommentPublic.orEmpty()
                draftNote.value = it.engineerNoteInternal.orEmpty()
            }
            .onFailure { errorMessage.value = it.message ?: "Не удалось загрузить заказ" }
    }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("Назад") }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onChat) { Text("Чат") }
        }
        val current = order.value
        if (current == null && errorMessage.value == null) {
            CircularProgressIndicator()
        }
        if (current != null) {
            Text(current.serviceTitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text("Статус: ${current.status}", style = MaterialTheme.typography.bodyMedium)
            Text(current.startAt, style = MaterialTheme.typography.bodySmall)
            current.serviceAddress?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            (current.customerUsername ?: current.customerEmail)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            current.customerNote?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            Text("${current.priceRub} \u20bd", style = MaterialTheme.typography.bodyMedium)
        }
        errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        OrderStatusSection(order, isUpdating, showCancelDialog, scope, viewModel, orderId, errorMessage)
        if (current != null) {
            OrderDetailsContent(
                current, viewModel, orderId, commentsDraft, clientNote, draftNote, isSaving, scope,
                pendingComment, errorMessage, menuExpanded
            )
        }
    }
}
