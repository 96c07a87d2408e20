package app.service.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.chat.parseDateInput
import app.service.model.ServiceOrderRepository
import kotlinx.coroutines.CoroutineScope

/** The texts of the engineer's reschedule section (drawTransferSection) and of the escalation's send button. */
object ServiceOrderComposables {
    val slotsPlaceholder: @Composable () -> Unit = { Text("Слоты") }
    val proposeButtonLabel: @Composable RowScope.() -> Unit = app.chat.OutlinedButtonContent.suggestButtonContent
    val actionButtonLabel: @Composable RowScope.() -> Unit = app.chat.DialogButtonContent.SendTextButton
}

/**
 * The reschedule proposal of drawTransferSection: parseDateInput checks the 1-3 slots and sends them;
 * the order read again after it goes to [orderDetail], its slots to [transferResult].
 */
@Suppress("UNCHECKED_CAST")
fun proposeReschedule(
    slotsText: MutableState<String>,
    transferResult: MutableState<*>,
    scope: CoroutineScope,
    submitting: MutableState<Boolean>,
    repository: ServiceOrderRepository,
    orderId: String,
    orderDetail: MutableState<*>,
    orderLoading: MutableState<*>,
    orderError: MutableState<*>,
    statusMessage: MutableState<*>,
    errorMessage: MutableState<*>,
    reloadTick: MutableState<*>,
) = parseDateInput(
    slotsText, errorMessage as MutableState<String?>, transferResult as MutableState<List<String>>, repository, orderId,
    orderDetail as MutableState<app.marketplace.CheckoutSavedRecipient?>, statusMessage as MutableState<String?>,
    orderLoading as MutableState<List<String>>, submitting, orderError as MutableState<Boolean>,
    reloadTick as MutableState<Int>, scope,
)

/**
 * The escalation's send (ServiceOrderActionButton): OrderSubmitAction kind 1, which sends the trimmed
 * text through EscalationCoroutine, with the states in the order that button hands them.
 */
fun runServiceOrderAction(
    scope: CoroutineScope,
    inputText: MutableState<*>,
    dialogVisible: MutableState<*>,
    repository: ServiceOrderRepository,
    orderId: String,
    submitting: MutableState<*>,
    orderDetail: MutableState<*>,
    orderLoading: MutableState<*>,
    orderError: MutableState<*>,
    statusMessage: MutableState<*>,
    errorMessage: MutableState<*>,
    commentText: MutableState<*>,
    reloadTick: MutableState<*>,
) = app.chat.OrderSubmitAction(
    scope, inputText, dialogVisible, repository, orderId, submitting, orderDetail, orderLoading, orderError,
    statusMessage, errorMessage, commentText, reloadTick,
)()
