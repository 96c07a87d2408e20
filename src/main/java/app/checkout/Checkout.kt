package app.checkout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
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
import app.chat.ClientFormContent
import app.chat.DateSheetHeader
import app.device.ui.DeviceSheetLambda
import app.device.ui.WizardScreenContent
import app.marketplace.CheckoutInitResponseDto
import app.marketplace.CheckoutSavedAddress
import app.marketplace.CheckoutSavedRecipient
import app.navigation.NestedScreenEffect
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
        // The first commit's recipient form (ClientFormContent 3) and its add (ClientFormContent 2: a blank name or
        // phone falls back to "Получатель" / "+7"), saved with the others.
        val fields = remember { List(3) { mutableStateOf<Any?>(if (it == 2) false else "") } }
        FormDialog("Получатель", { addRecipient.value = false }, { ClientFormContent(fields[0], fields[1], fields[2], 3)(currentComposer, 0) }) {
            @Suppress("UNCHECKED_CAST")
            ClientFormContent(recipients as MutableState<Any?>, recipient as MutableState<Any?>, addRecipient as MutableState<Any?>, 2)(fields[0].value, fields[1].value)
            RecipientsSaveTask(0, recipients, cache).run()
            showRecipientPicker.value = false
        }
    }
    if (showAddAddress.value) {
        // The first commit's address form (ClientFormContent 4: the address, its contact's name and phone), added,
        // chosen and closed by DeviceSheetLambda.ReadyLambda, then saved with the others.
        val fields = remember { List(3) { mutableStateOf<Any?>("") } }
        FormDialog("Добавить адрес", { showAddAddress.value = false }, { ClientFormContent(fields[0], fields[1], fields[2], 4)(currentComposer, 0) }) {
            DeviceSheetLambda.ReadyLambda(addresses, selectedAddress, showAddAddress)(fields[0].value as String, fields[1].value as String, fields[2].value as String)
            cache.saveSavedAddresses(addresses.value)
        }
    }
}

/** A dialog around a form; "Сохранить" hands it on. */
@Composable
private fun FormDialog(title: String, onDismiss: () -> Unit, form: @Composable () -> Unit, onSave: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Column { form() } },
        confirmButton = { TextButton(onClick = onSave) { Text("Сохранить") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
    )
}
