package app.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.dto.ServiceClient
import app.data.dto.ServiceOrderDetailDto
import app.data.dto.ServiceTimelineEventDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.device.ui.ServiceOrderActionButton
import chat.StatusBadge
import kotlin.coroutines.Continuation
import androidx.activity.result.ActivityResultLauncher

// The blocks of the engineer's order screen (EntryContentLambda), written from its calls.

/** The engineer's public comment on the order. */
internal val ServiceOrderDetailDto.comment: String? get() = engineerCommentPublic

/** The customer's contact: their e-mail. */
internal val ServiceOrderDetailDto.contact: String? get() = customerEmail

/** The order's history of changes. */
internal val ServiceOrderDetailDto.editRecords: List<ServiceTimelineEventDto> get() = timeline

@Composable
internal fun FieldBlock(content: @Composable ColumnScope.() -> Unit) = SectionCard(content = content)

@Composable
internal fun EntryHeader(value: ServiceOrderDetailDto) {
    Text(value.serviceTitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    StatusBadge(value.status)
    Text(DateFormats.formatIsoDate(value.startAt), style = MaterialTheme.typography.bodySmall)
    value.serviceAddress?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    value.customerUsername?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    Text("${value.priceRub} \u20bd", style = MaterialTheme.typography.bodyMedium)
}

@Composable
internal fun CommentBlock(comment: String) {
    Text("Комментарий для клиента", style = MaterialTheme.typography.labelSmall)
    Text(comment)
}

/** The customer's e-mail; a tap writes to them. */
@Composable
internal fun ContactBlock(contact: String, value: ServiceOrderDetailDto, context: Context) {
    Text("Клиент", style = MaterialTheme.typography.labelSmall)
    TextButton(onClick = {
        runCatching { context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$contact")).putExtra(Intent.EXTRA_SUBJECT, value.serviceTitle)) }
    }) { Text(contact) }
}

@Composable
internal fun CustomerNoteBlock(note: String) {
    Text("Пожелания клиента", style = MaterialTheme.typography.labelSmall)
    Text(note)
}

@Composable
internal fun EscalationBlock(escalation: app.data.dto.ServiceEscalationDto) {
    Text("Эскалация", fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.error)
    escalation.message?.let { Text(it) }
    escalation.createdAt?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
}

@Composable
internal fun EditRecordsBlock(value: ServiceOrderDetailDto) {
    Text("История", fontWeight = FontWeight.SemiBold)
    value.editRecords.forEach { Text(listOfNotNull(it.at, it.action, it.message).joinToString(" · "), style = MaterialTheme.typography.bodySmall) }
}

/** The visit report (ScheduleOrderAction, which saves it through SaveEntryAction); [message] tells the outcome. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun EntryDetailsForm(
    value: ServiceOrderDetailDto, message: MutableState<String?>, scope: CoroutineScope, orderMessage: MutableState<String?>,
    isSaving: MutableState<Boolean>, repository: ServiceClient, entryId: String, isLoading: MutableState<Boolean>,
    entryState: MutableState<ServiceOrderDetailDto?>, clientNote: MutableState<String?>, internalNote: MutableState<String?>,
    showPhotos: MutableState<String?>, signature: MutableState<String?>,
) {
    val texts = remember { List(8) { mutableStateOf("") } }
    val numbers = remember { List(5) { mutableIntStateOf(0) } }
    val saving = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Отчёт о визите", fontWeight = FontWeight.SemiBold)
        listOf("Показание до", "Показание после", "Оценка износа", "Рекомендация по замене", "Внутренняя заметка",
            "Заметка для клиента", "Сообщение диспетчеру", "Доля").forEachIndexed { i, label ->
            OutlinedTextField(texts[i].value, { texts[i].value = it }, Modifier.fillMaxWidth(), label = { Text(label) })
        }
        listOf("Всего", "Значение", "Количество", "Процент", "Коэффициент").forEachIndexed { i, label ->
            OutlinedTextField(numbers[i].intValue.toString(), { numbers[i].intValue = it.toIntOrNull() ?: 0 }, Modifier.fillMaxWidth(), label = { Text(label) })
        }
        Button(
            onClick = ScheduleOrderAction(
                scope, texts[0], texts[1], texts[2], repository, texts[3] as MutableState<String?>, texts[4], texts[5], texts[6],
                texts[7], numbers[0], saving, numbers[1], numbers[2], numbers[3], numbers[4], message as MutableState<String>,
            ),
            enabled = !saving.value,
        ) { Text("Сохранить отчёт") }
        message.value?.takeIf { it.isNotBlank() }?.let { Text(it) }
    }
}

/** ScheduleOrderAction's launch body: its states handed on to SaveEntryAction in the order that class takes them. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun SaveEntryAction(
    primary: MutableState<String>, secondary: MutableState<String>, name: MutableState<String>, repository: ServiceClient,
    contact: MutableState<String?>, note: MutableState<String>, extra: MutableState<String>, tag: MutableState<String>,
    share: MutableState<*>, count: MutableIntState, saving: MutableState<Boolean>, chartValue: MutableIntState,
    amount: MutableIntState, ratePercent: MutableIntState, rate: MutableIntState, statusMessage: MutableState<String>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    SaveEntryAction(
        repository, primary, secondary, name, contact as MutableState<String>, note, extra, tag, count,
        share as MutableState<String>, chartValue, amount, ratePercent, rate, saving, statusMessage,
    ).run()
}

/** The materials and payment block (materialsPaymentContent). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
internal fun EntryValuesForm(
    entryId: String, value: ServiceOrderDetailDto, repository: ServiceClient, scope: CoroutineScope,
    name: MutableState<String?>, quantity: MutableState<String?>, price: MutableState<String?>, paymentStatus: MutableState<String?>,
    message: MutableState<String?>, isSaving: MutableState<Boolean>, isLoading: MutableState<Boolean>,
    entryState: MutableState<ServiceOrderDetailDto?>, clientNote: MutableState<String?>, internalNote: MutableState<String?>,
    showPhotos: MutableState<String?>, signature: MutableState<String?>,
) {
    // The invoice reload's own states (lines, total, status, progress, error) that this screen reads from the order.
    val reload = remember { List(5) { mutableStateOf<Any?>(null) } as List<MutableState<String>> }
    materialsPaymentContent(
        entryId, value, repository, scope, name as MutableState<String>, quantity as MutableState<String>,
        price as MutableState<String>, paymentStatus as MutableState<String>, message as MutableState<String>, isSaving,
        entryState as MutableState<String>, reload[0], reload[1], reload[2], reload[3], reload[4],
    )()
}

/** The photos, the signature and the act (jobDetailsContent), and the dispatcher's help it opens ([dialog]). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
internal fun EntryPickersForm(
    value: ServiceOrderDetailDto, before: ActivityResultLauncher<Any?>, after: ActivityResultLauncher<Any?>, signature: MutableState<String?>, showPhotos: MutableState<String?>,
    scope: CoroutineScope, isSaving: MutableState<Boolean>, repository: ServiceClient, entryId: String,
    isLoading: MutableState<Boolean>, entryState: MutableState<ServiceOrderDetailDto?>, clientNote: MutableState<String?>,
    internalNote: MutableState<String?>, message: MutableState<String?>, context: Context, dialog: MutableState<Boolean>,
) {
    val spare = remember { mutableStateOf<Any?>(null) }
    jobDetailsContent(
        value, before as ManagedActivityResultLauncher<String, Uri?>, after as ManagedActivityResultLauncher<String, Uri?>,
        signature as MutableState<String>, showPhotos as MutableState<Boolean>, scope, isSaving, repository, entryId,
        entryState as MutableState<String>, spare as MutableState<String>, spare as MutableState<String>,
        spare as MutableState<String>, message as MutableState<String>, context, dialog,
    )()
    message.value?.takeIf { it.isNotBlank() }?.let { Text(it) }
    val problem = remember { mutableStateOf("") }
    if (dialog.value) {
        AlertDialog(
            onDismissRequest = { dialog.value = false },
            title = LabelContent.ESCALATION_TEXT,
            text = { OutlinedTextField(problem.value, { problem.value = it }, placeholder = LabelContent.DESCRIPTION_TEXT) },
            confirmButton = {
                // The first commit's send button (OrderSubmitAction kind 1: the trimmed text through EscalationCoroutine).
                ServiceOrderActionButton(
                    scope, problem, isSaving, repository, entryId, dialog, entryState, spare, spare, spare, showPhotos,
                    signature, message,
                )
            },
            dismissButton = { TextButton(onClick = { dialog.value = false }, content = DialogButtonContent.DismissTextButton) },
        )
    }
}
