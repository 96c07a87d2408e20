/*
 * Builds the engineer's order screen in Compose. ScreenContent loads the order once per orderId
 * and keeps it, with the editable texts, in remembered MutableState holders. It hands them and two
 * content-picker launchers to EntryContentLambda inside a Scaffold that has back and chat buttons.
 * EntryControls shows status actions, quick replies and rescheduling for the order held by its
 * UiText controller, and EntryFormBlock wraps the comments editor OrderDetailsContent. Callers
 * pass the same MutableState objects down, so a write in one place, such as a status update or a
 * failed save restoring the notes, recomposes every reader.
 */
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
import androidx.compose.material3.Scaffold
import app.device.ui.UiText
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
import androidx.activity.result.ActivityResultLauncher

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
    // Posts both notes in one request on scope. The coroutine reads the note values when it runs,
    // so edits made just before the call are sent.
    val saveChanges: () -> Unit = {
        scope.launch {
            // isSaving disables Save and the clear item until the request ends. runCatching keeps
            // a failure from skipping the reset at the end, so the flag is cleared on both
            // outcomes.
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
                        // Restores from order's stored fields, with null server values becoming
                        // empty. If order is null, the notes keep the text that failed to save.
                        clientNote.value = it.engineerCommentPublic.orEmpty()
                        draftNote.value = it.engineerNoteInternal.orEmpty()
                    }
                    errorMessage.value = error.message ?: "Не удалось сохранить изменения"
                }
            )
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
                // Clearing empties both notes before saveChanges runs, so the request sends two
                // empty notes. If it fails, the notes are refilled from order as above.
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
    // Only these four statuses get actions. A null order, or any other status (including one
    // returned by the last update), renders nothing.
    if (current != null && current.status in listOf("pending", "accepted", "en_route", "on_site")) {
        OrderStatusActions(
            current.status,
            isUpdating.value,
            { showCancelDialog.value = true },
            { showCancelDialog.value = false },
            { newStatus: String ->
                scope.launch {
                    // The flag's value was read above and passed to OrderStatusActions, so the
                    // change reaches it on recomposition. It is reset after either outcome.
                    isUpdating.value = true
                    // On success the returned order replaces the state, so this section re-checks
                    // the new status and may disappear. On failure errorMessage gets the exception
                    // message, or a default text when the exception has none.
                    runCatching { service.updateOrderStatus(orderId, newStatus) }
                        .onSuccess { updated -> order.value = updated }
                        .onFailure { errorMessage.value = it.message ?: "Не удалось изменить статус" }
                    isUpdating.value = false
                }
            }
        )
    }
}

// Экран заказа инженера: загрузка заказа, действия со статусом и комментарии
@Suppress("UNCHECKED_CAST")
@Composable
fun ScreenContent(orderId: String, viewModel: ServiceClient, onBack: () -> Unit, onChat: () -> Unit) {
    val context = LocalContext.current
    // Coroutines launched on this scope are cancelled when ScreenContent leaves the composition.
    val scope = rememberCoroutineScope()
    // Keyed on orderId, so a different order starts over with loading true and no order. The
    // states below are not keyed and keep their values.
    val isLoading = remember(orderId) { mutableStateOf(true) }
    val order = remember(orderId) { mutableStateOf<ServiceOrderDetailDto?>(null) }
    val isSaving = remember { mutableStateOf(false) }
    val extraFlag = remember { mutableStateOf(false) }
    // The text states the first commit's EntryContentLambda hands on to its forms (EntryForms.kt).
    val clientNote = remember { mutableStateOf<String?>("") }
    val internalNote = remember { mutableStateOf<String?>("") }
    // Holds a Boolean: false at first, then the profile-photo flag after loading. Below it is
    // passed on cast to MutableState<String?>, and with erased generics the cast does not check
    // the held value.
    val showPhotos = remember { mutableStateOf<Any?>(false) }
    val signature = remember { mutableStateOf<String?>("") }
    val message = remember { mutableStateOf<String?>("") }
    val reportMessage = remember { mutableStateOf<String?>("") }
    val problem = remember { mutableStateOf<String?>("") }
    val materialName = remember { mutableStateOf<String?>("") }
    // Quantity starts at "1". paymentStatus starts at "none", the same value the load step uses
    // when the server gives no status.
    val materialQuantity = remember { mutableStateOf<String?>("1") }
    val materialPrice = remember { mutableStateOf<String?>("") }
    val paymentStatus = remember { mutableStateOf<String?>("none") }
    val spare = remember { mutableStateOf<Any?>(null) }
    // Each call builds a new UriPickHandler for the given kind, and its result is invoked with the
    // picked content. The before launcher uses kind 1 and the after launcher uses 0.
    val photos = { kind: Int ->
        UriPickHandler(
            scope, spare, context, viewModel, orderId, order as MutableState<Any?>, spare, spare, spare, showPhotos,
            signature as MutableState<Any?>, message as MutableState<Any?>, kind,
        )
    }
    // GetContent yields a null Uri when the picker is dismissed, and that null is handed on
    // unchanged.
    val before = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { photos(1)(it) }
    val after = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { photos(0)(it) }
    // Restarts when orderId changes and cancels a load still running for the previous id. On
    // success the order is stored and the edit states are seeded from it: null texts become empty,
    // a null or false photo flag becomes false, and a missing payment status becomes "none".
    LaunchedEffect(orderId) {
        runCatching { viewModel.getBookingDetail(orderId) }
            .onSuccess {
                order.value = it
                clientNote.value = it.engineerCommentPublic.orEmpty()
                internalNote.value = it.engineerNoteInternal.orEmpty()
                signature.value = it.checklistClientSignature.orEmpty()
                showPhotos.value = it.showWorkPhotosInProfile == true
                paymentStatus.value = it.paymentStatus ?: "none"
            }
            .onFailure { message.value = it.message ?: "Не удалось загрузить заказ" }
        // Loading is cleared after success and failure alike.
        isLoading.value = false
    }
    Scaffold(
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack) { Text("Назад") }
                Spacer(Modifier.weight(1f))
                TextButton(onClick = onChat) { Text("Чат") }
            }
        },
    ) { padding ->
        EntryContentLambda(
            isLoading, order, UiText(order, viewModel, scope), context, clientNote, internalNote, scope, isSaving, viewModel,
            orderId, showPhotos as MutableState<String?>, signature, message, problem, reportMessage, materialName,
            materialQuantity, materialPrice, paymentStatus, before as ActivityResultLauncher<Any?>, after as ActivityResultLauncher<Any?>, extraFlag,
        )(padding)
    }
}

/** The order's status actions, the ready replies and the reschedule (EntryControls); [controller] holds the order. */
@Composable
internal fun EntryControls(value: ServiceOrderDetailDto, controller: UiText) {
    // These states are local and not keyed, so the busy flag, dialog flag and error keep their
    // values while this composable stays in the composition.
    val updating = remember { mutableStateOf(false) }
    val cancelDialog = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // controller.order is passed as the state object itself, so a status update writes the new
        // order where the sections below read it.
        OrderStatusSection(controller.order, updating, cancelDialog, controller.scope, controller.service, value.id, error)
        // Shows the last status error under the actions; this function never resets it.
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        QuickReplySection(controller.order, controller.service, value.id)
        RescheduleSection(controller.order, controller.service, value.id)
    }
}

/** The comments block (EntryFormBlock): [clientNote] and [internalNote] are the two notes. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun EntryFormBlock(
    clientNote: MutableState<String?>, internalNote: MutableState<String?>, scope: CoroutineScope, isSaving: MutableState<Boolean>,
    repository: ServiceClient, entryId: String, isLoading: MutableState<Boolean>, entryState: MutableState<ServiceOrderDetailDto?>,
    showPhotos: MutableState<String?>, signature: MutableState<String?>, message: MutableState<String?>, problem: MutableState<String?>,
) {
    // draft and pending are cleared only by a successful save. menuExpanded opens and closes the
    // "Ещё" menu.
    val menuExpanded = remember { mutableStateOf(false) }
    val draft = remember { mutableStateOf("") }
    val pending = remember { mutableStateOf("") }
    // message becomes the editor's errorMessage, so a failed save writes its text there. The notes
    // are cast to non-null MutableState<String>; ScreenContent only ever gives them "" or
    // orEmpty() values.
    OrderDetailsContent(
        entryState.value, repository, entryId, draft, clientNote as MutableState<String>, internalNote as MutableState<String>,
        isSaving, scope, pending, message, menuExpanded,
    )
}
