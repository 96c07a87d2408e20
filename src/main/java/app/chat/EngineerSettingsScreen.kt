package app.chat

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.dto.ServiceClient
import app.data.dto.ServiceEngineerSettingsDto
import app.data.dto.ServiceOfferingDto
import app.device.sync.ActionSetupLambda
import app.device.ui.ButtonClickLambda
import app.ui.deposit.DepositModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The engineer's own settings (the workspace's profile tab): the photo, the name and bio, the
 * working day and its limits, the deposit and the offerings customers book. [onClick] opens the
 * account, [onEmblemSelected] the support, [onModeSelected] a link (a started deposit payment's page).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(
    session: ServiceClient,
    onClick: () -> Unit,
    onEmblemSelected: () -> Unit,
    onModeSelected: (String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The loaded settings; cleared and reloaded when reloadKey moves on (ActionSetupLambda 2..7).
    val settings = remember { mutableStateOf<ServiceEngineerSettingsDto?>(null) }
    val reloadKey = remember { mutableIntStateOf(0) }
    val photoUrl = remember { mutableStateOf<String?>(null) }
    val uploading = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val depositMessage = remember { mutableStateOf<Any?>(null) }
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val bio = remember { mutableStateOf("") }
    val workStart = remember { mutableStateOf("") }
    val workEnd = remember { mutableStateOf("") }
    val slotMinutes = remember { mutableIntStateOf(30) }
    val cityTags = remember { mutableStateOf("") }
    val latitude = remember { mutableStateOf("") }
    val longitude = remember { mutableStateOf("") }
    val visitBuffer = remember { mutableIntStateOf(0) }
    val maxOrders = remember { mutableIntStateOf(0) }
    val maxHours = remember { mutableIntStateOf(0) }
    val radius = remember { mutableIntStateOf(0) }
    val offerings = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    val offeringsLoading = remember { mutableStateOf(false) }
    val offeringsError = remember { mutableStateOf<String?>(null) }
    // The offering being edited: null for none, Unit for a new one.
    val editing = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(reloadKey.intValue) {
        ServiceFormLoader(
            session, firstName, lastName, bio, workStart, workEnd, slotMinutes, cityTags, latitude, longitude,
            visitBuffer, maxOrders, maxHours, radius,
        ).load()
        runCatching { session.api.fetchEngineerSettings() }.onSuccess { settings.value = it; photoUrl.value = it.photoUrl }
            .onFailure {
                if (it is CancellationException) throw it
                message.value = "Не удалось загрузить настройки: ${it.message ?: it}"
            }
        loadServices(session, offeringsLoading, offerings, offeringsError)
    }
    val pickPhoto = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember { UiEventHandler(scope, uploading, context, session, settings as MutableState<Any?>, photoUrl as MutableState<Any?>, message as MutableState<Any?>) },
    )
    val tab = remember { mutableIntStateOf(0) }
    val sending = remember { mutableStateOf(false) }
    // A save done, the settings are read again (the photo upload merges its link into them).
    LaunchedEffect(Unit) {
        snapshotFlow { sending.value }.drop(1).filter { !it }.collect { ActionSetupLambda(settings as MutableState<Any?>, reloadKey, 2)() }
    }
    Column(Modifier.fillMaxSize()) {
        Text("Настройки специалиста", Modifier.padding(16.dp), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        ScrollableTabRow(tab.intValue, edgePadding = 8.dp) {
            (HeaderTab.entries.map { it.title } + "Фото и услуги").forEachIndexed { i, title ->
                Tab(tab.intValue == i, { tab.intValue = i }, text = { Text(title) })
            }
        }
        // The form's three tabs are the first commit's HeaderContent; the fourth holds the photo, the deposit and the offerings.
        if (tab.intValue < HeaderTab.entries.size) {
            HeaderContent(
                HeaderTab.entries[tab.intValue], firstName, lastName, bio, workStart, workEnd, slotMinutes, visitBuffer, maxOrders,
                maxHours, cityTags, latitude, longitude, radius, sending, scope, session, message,
            )(PaddingValues(0.dp))
        } else Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SectionCard {
            Text(if (photoUrl.value.isNullOrBlank()) "Фото не загружено" else "Фото: ${photoUrl.value}")
            TextButton(onClick = { pickPhoto.launch("image/*") }, enabled = !uploading.value) { Text("Загрузить фото") }
        }
        settings.value?.noShowCount?.let { Text("Неявок: $it") }
        message.value?.let { Text(it) }
        // The deposit card (the first commit draws it as app.device.ui.CheckoutContentLambda kind 6,
        // which stays in pending/): shown until the deposit is held.
        val deposit = settings.value?.deposit
        if (settings.value != null && deposit?.held != true) {
            SectionCard {
                Text("Залог ${deposit?.requiredRub ?: 2000} ₽", fontWeight = FontWeight.SemiBold)
                Text("Нужен, чтобы принимать заявки. Возвращается при выходе из сервиса за вычетом эквайринга и штрафов.")
                deposit?.status?.let { Text("Статус залога: $it") }
                Button(onClick = remember { ButtonClickLambda(scope, DepositModel(session), context, depositMessage, reloadKey, 4) }) {
                    Text("Внести залог")
                }
                deposit?.paymentUrl?.takeIf { deposit.status == "pending" }?.let { url ->
                    TextButton(onClick = { onModeSelected(url) }) { Text("Продолжить оплату") }
                }
                depositMessage.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
            }
        }
        SectionCard {
            Text("Мои услуги", fontWeight = FontWeight.SemiBold)
            offeringsError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            (offerings.value as List<ServiceOfferingDto>).forEach { o ->
                Row(Modifier.fillMaxWidth().clickable { editing.value = o }, verticalAlignment = Alignment.CenterVertically) {
                    Text(o.title, Modifier.weight(1f))
                    Text("${o.durationMinutes} мин · ${o.priceRub} ₽${if (o.active == false) " · скрыта" else ""}")
                }
            }
            TextButton(onClick = { editing.value = Unit }) { Text("Добавить услугу") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onClick) { Text("Аккаунт") }
            TextButton(onClick = onEmblemSelected) { Text("Поддержка") }
        }
    }
    }
    editing.value?.let { edited ->
        OfferingDialog(session, edited as? ServiceOfferingDto, onClose = { editing.value = null }) {
            editing.value = null
            ActionSetupLambda(settings as MutableState<Any?>, reloadKey, 3)()
        }
    }
}

/** Adds an offering ([existing] null) or edits one, through ServiceSubmitAction (kind 0). */
@Composable
private fun OfferingDialog(session: ServiceClient, existing: ServiceOfferingDto?, onClose: () -> Unit, onSaved: () -> Unit) {
    val scope = rememberCoroutineScope()
    val submitting = remember { mutableStateOf<Boolean?>(false) }
    val duration = remember { mutableStateOf(existing?.durationMinutes?.toString() ?: "60") }
    val sortOrder = remember { mutableStateOf(existing?.sortOrder?.toString() ?: "0") }
    val title = remember { mutableStateOf(existing?.title.orEmpty()) }
    val error = remember { mutableStateOf<String?>(null) }
    val slug = remember { mutableStateOf(existing?.slug.orEmpty()) }
    val price = remember { mutableIntStateOf(existing?.priceRub ?: 0) }
    val active = remember { mutableStateOf(existing?.active != false) }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text(if (existing == null) "Новая услуга" else "Услуга") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(title.value, { title.value = it }, label = { Text("Название") })
                if (existing == null) OutlinedTextField(slug.value, { slug.value = it }, label = { Text("Slug") })
                OutlinedTextField(duration.value, { duration.value = it }, label = { Text("Длительность, мин") })
                OutlinedTextField(price.intValue.toString(), { price.intValue = it.toIntOrNull() ?: 0 }, label = { Text("Цена, ₽") })
                OutlinedTextField(sortOrder.value, { sortOrder.value = it }, label = { Text("Порядок") })
                Row(Modifier.toggleable(active.value) { active.value = it }, verticalAlignment = Alignment.CenterVertically) {
                    Text("Показывать клиентам", Modifier.weight(1f))
                    Switch(active.value, null)
                }
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            TextButton(
                onClick = ServiceSubmitAction(
                    scope, submitting, duration, sortOrder, title, error, existing == null, session, existing, onSaved,
                    slug, price, active,
                ),
                enabled = submitting.value != true,
            ) { Text("Сохранить услугу") }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("Отмена") } },
    )
}
