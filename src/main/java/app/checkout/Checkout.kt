package app.checkout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.chat.DateSheetHeader
import app.device.ui.WizardScreenContent
import app.marketplace.CheckoutInitResponseDto
import app.marketplace.CheckoutSavedAddress
import app.marketplace.CheckoutSavedRecipient
import app.navigation.NestedScreenEffect
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The checkout of one store's cart group (the cart's "Оформить заказ"): PaymentSectionContent under the
 * "Оформление заказа" bar and BonusSummaryContent with the submit button below. The recipient is picked in
 * DateSheetHeader's sheet, a promo code in PromoCodeSheetContent; recipients and addresses are the saved
 * ones of MarketplaceCache. A sent order opens its payment page (GrantResultHandler mode 1) and closes the
 * checkout; a refused one shows the server's message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CheckoutScreen(viewModel: CartViewModel, group: CartGroup, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val cache = viewModel.localStore
    val store = group.store ?: group.items.firstOrNull()?.let { viewModel.findStore(it.storeId) }
    val pickup = remember { mutableStateOf(true) }
    val recipients = remember { mutableStateOf<List<CheckoutSavedRecipient>>(emptyList()).also { RecipientsSaveTask(1, it, cache).run() } }
    val recipient = remember { mutableStateOf(recipients.value.firstOrNull()) }
    val showRecipientPicker = remember { mutableStateOf(false) }
    val addRecipient = remember { mutableStateOf(false) }
    val addresses = remember { mutableStateOf(cache.loadSavedAddresses()) }
    val selectedAddress = remember { mutableStateOf(addresses.value.firstOrNull()) }
    val showAddAddress = remember { mutableStateOf(false) }
    val courierComment = remember { mutableStateOf("") }
    val leaveAtDoor = remember { mutableStateOf(false) }
    val promoTyped = remember { mutableStateOf("") }
    val promoCode = remember { mutableStateOf("") }
    val promoDiscount = remember { mutableStateOf(0.0) }
    val showPromoSheet = remember { mutableStateOf(false) }
    val pickupComment = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val failure = remember { mutableStateOf<String?>(null) }
    val itemsTotal = group.items.sumOf { viewModel.linePrice(it) * it.quantity }
    val deliveryFee = if (pickup.value) 0.0 else store?.deliveryOptions?.find { it.type == "delivery" && it.isAvailable }?.price ?: 0.0
    val total = (itemsTotal + deliveryFee - promoDiscount.value).coerceAtLeast(0.0)
    val submit: (CheckoutSubmission) -> Unit = { submission ->
        scope.launch {
            sending.value = true
            failure.value = null
            val link = runCatching { (viewModel.submitOrder(store!!, submission) as CheckoutInitResponseDto).payment.paymentUrl ?: error("Не удалось получить ссылку на оплату") }
            sending.value = false
            link.onFailure { failure.value = it.message ?: "Ошибка оформления" }
            if (link.isSuccess) {
                GrantResultHandler(context, viewModel, 1)(link)
                onClose()
            }
        }
    }
    BackHandler(onBack = onClose)
    NestedScreenEffect()
    Scaffold(
        topBar = { WizardScreenContent(11, onClose).invoke(currentComposer, 0) },
        bottomBar = {
            BonusSummaryContent(
                store, !sending.value, total, 0, recipient.value, pickup.value, submit,
                pickupComment, courierComment, promoCode, promoDiscount, selectedAddress, leaveAtDoor, sending.value,
            )()
        },
    ) { padding ->
        PaymentSectionContent(
            store, false, pickup.value, recipient.value, 0, group.items.sumOf { it.quantity }, itemsTotal, deliveryFee,
            null, failure.value, pickup, showRecipientPicker, addresses, selectedAddress, showAddAddress, courierComment,
            leaveAtDoor, promoCode, promoDiscount, showPromoSheet, total, pickupComment,
        )(padding)
    }
    if (showRecipientPicker.value) {
        ModalBottomSheet(onDismissRequest = { showRecipientPicker.value = false }) {
            DateSheetHeader(showRecipientPicker, addRecipient, recipients, recipient)
        }
    }
    if (showPromoSheet.value) {
        @Suppress("UNCHECKED_CAST")
        val discount = promoDiscount as MutableState<Double?>
        ModalBottomSheet(onDismissRequest = { showPromoSheet.value = false }) {
            PromoCodeSheetContent(itemsTotal, promoTyped, showPromoSheet, promoCode, discount)(this, currentComposer, 0)
        }
    }
    if (addRecipient.value) {
        FieldsDialog("Получатель", listOf("Имя", "Телефон"), { addRecipient.value = false }) { (name, phone) ->
            recipients.value = recipients.value + CheckoutSavedRecipient(UUID.randomUUID().toString(), name.trim(), phone.trim())
            RecipientsSaveTask(0, recipients, cache).run()
            recipient.value = recipients.value.last()
            addRecipient.value = false
            showRecipientPicker.value = false
        }
    }
    if (showAddAddress.value) {
        // As the address book keeps them: the full address with its contact's name and phone.
        FieldsDialog("Добавить адрес", listOf("Адрес", "Имя", "Телефон"), { showAddAddress.value = false }) { (full, name, phone) ->
            addresses.value = addresses.value + CheckoutSavedAddress(UUID.randomUUID().toString(), full.trim(), name.trim(), phone.trim())
            cache.saveSavedAddresses(addresses.value)
            selectedAddress.value = addresses.value.last()
            showAddAddress.value = false
        }
    }
}

/** A dialog of text fields, one a label; "Сохранить" hands the values on. */
@Composable
private fun FieldsDialog(title: String, labels: List<String>, onDismiss: () -> Unit, onSave: (List<String>) -> Unit) {
    val values = remember { labels.map { mutableStateOf("") } }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Column { labels.forEachIndexed { i, label -> OutlinedTextField(values[i].value, { values[i].value = it }, label = { Text(label) }) } } },
        confirmButton = { TextButton(onClick = { onSave(values.map { it.value }) }) { Text("Сохранить") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
    )
}
