package app.chat

import androidx.compose.foundation.layout.Arrangement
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
