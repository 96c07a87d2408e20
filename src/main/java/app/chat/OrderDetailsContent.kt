package app.chat

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material3.AlertDialog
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
import androidx.compose.ui.platform.LocalContext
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
            JobDetails(current, viewModel, orderId, order, scope)
            QuickReplySection(order, viewModel, orderId)
            RescheduleSection(current, viewModel, orderId)
        }
    }
}

/** The job's materials and invoice, its photos, the client's signature and the act (JobDetailsContent). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun JobDetails(job: ServiceOrderDetailDto, client: ServiceClient, orderId: String, order: MutableState<ServiceOrderDetailDto?>, scope: CoroutineScope) {
    val context = LocalContext.current
    val name = remember { mutableStateOf("") }
    val quantity = remember { mutableStateOf("1") }
    val price = remember { mutableStateOf("") }
    val payment = remember(job) { mutableStateOf(job.paymentStatus ?: "none") }
    val message = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val signature = remember { mutableStateOf(job.checklistClientSignature.orEmpty()) }
    val showPhotos = remember { mutableStateOf(job.showWorkPhotosInProfile == true) }
    val dialog = remember { mutableStateOf(false) }
    // The states the invoice reload and the photo upload hand on that this screen does not show.
    val spare = remember { List(6) { mutableStateOf<Any?>(null) } }
    val shown = order as MutableState<String>
    val picked = { kind: Int ->
        UriPickHandler(
            scope, spare[5], context, client, orderId, order as MutableState<Any?>, spare[5], spare[5], spare[5],
            showPhotos as MutableState<Any?>, signature as MutableState<Any?>, message as MutableState<Any?>, kind
        )
    }
    val before = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { picked(1)(it) }
    val after = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { picked(0)(it) }
    val unread = spare.map { it as MutableState<String> }
    materialsPaymentContent(
        orderId, job, client, scope, name, quantity, price, payment, message, saving, shown, unread[0], unread[1],
        unread[2], unread[3], unread[4]
    )()
    jobDetailsContent(
        job, before, after, signature, showPhotos, scope, saving, client, orderId, shown, unread[5], unread[5],
        unread[5], message, context, dialog
    )()
    if (message.value.isNotBlank()) Text(message.value)
    // The dispatcher's help (jobDetailsContent's last button): the problem goes to the escalation.
    val problem = remember { mutableStateOf("") }
    if (dialog.value) {
        AlertDialog(
            onDismissRequest = { dialog.value = false },
            title = LabelContent.ESCALATION_TEXT,
            text = { OutlinedTextField(problem.value, { problem.value = it }, placeholder = LabelContent.DESCRIPTION_TEXT) },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        EscalationCoroutine(
                            saving, client, orderId, problem.value, problem, dialog, scope, order as MutableState<Any?>,
                            spare[5], spare[5], spare[5], showPhotos as MutableState<Any?>, signature as MutableState<Any?>, message
                        )
                    }
                }, content = DialogButtonContent.SendTextButton)
            },
            dismissButton = { TextButton(onClick = { dialog.value = false }, content = DialogButtonContent.DismissTextButton) },
        )
    }
}
