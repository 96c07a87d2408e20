package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.checkout.ViewModelFactory2
import app.di.ContainerHolder
import app.navigation.NestedScreenEffect
import chat.ChatToggleTask
import common.ContextCallback
import chat.ChatViewModel
import chat.OrderFlowCoroutine
import chat.OrderScreen
import chat.OrderUiState
import chat.options
import chat.RequestChatContent
import chat.ServiceRequestContent
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.device.ui.DeviceActionJob
import tasks.MessageTextTask

/**
 * The main shell's service tab: the booking overview and form, the order picked there, or its
 * chat. A signed-out customer can browse and is offered the sign-in ([onSignIn]).
 */
@Composable
fun ServiceTab(modifier: Modifier, onSignIn: () -> Unit) {
    val context = LocalContext.current
    val viewModel: ChatViewModel = viewModel(
        factory = ViewModelFactory2(ContainerHolder.getInstance(context.applicationContext), 2),
    )
    // The first commit's job: loads the offerings and engineers unless some are shown already.
    LaunchedEffect(viewModel, DeviceActionJob(viewModel, null, 2) as suspend CoroutineScope.() -> Unit)
    val state = viewModel.uiState
    val orderId = state.selectedOrderId
    if (orderId != null) {
        RequestChatContent(
            modifier = modifier,
            state = state,
            onBack = viewModel::closeChat,
            onDraftChange = viewModel::setChatDraft,
            onSend = viewModel::sendChatMessage,
        )
        return
    }
    val opened = state.openedOrderId
    if (opened != null) {
        // The open order's status is followed (OrderFlowCoroutine stage 0) at the chat poller's pace.
        LaunchedEffect(opened) { while (true) { delay(2000); OrderFlowCoroutine(0, viewModel, opened).invokeSuspend() } }
        // The order takes the whole screen, as the profile's nested pages do.
        NestedScreenEffect()
        val order = state.orderDetail
        val uriHandler = LocalUriHandler.current
        val container = remember { ContainerHolder.getInstance(context.applicationContext) }
        val scope = rememberCoroutineScope()
        OrderScreen(
            OrderUiState(order, state.orderDetailLoading),
            onBack = viewModel::clearMessage,
            onCancelOrder = { viewModel.viewModelScope.launch { runCatching { viewModel.repository.fetchAll(opened) }; viewModel.openOrder(opened) } },
            onSelectOption = { option, _ ->
                val index = order?.rescheduleProposal?.options?.indexOf(option)
                viewModel.viewModelScope.launch { ChatToggleTask(viewModel, opened, index, false, null)(this) }
            },
            onContact = { viewModel.selectOrder(opened, order?.engineerProfile?.displayTitle.orEmpty()) },
            onSubmitReview = { rating, text -> viewModel.viewModelScope.launch { MessageTextTask(rating, viewModel, opened, text, null)(this) } },
            // The support line is the help config's phone (its built-in one when none is sent).
            onCall = { scope.launch { container.supportRepository.getLegal().contacts.phone?.let(ContextCallback(context, 4)) } },
            onOpenPayment = { order?.paymentUrl?.let { runCatching { uriHandler.openUri(it) } } },
        )
        return
    }
    val formVisible = remember { mutableStateOf(false) }
    val step = remember { mutableIntStateOf(0) }
    val shownDate = remember { mutableStateOf<LocalDate?>(null) }
    val pickedAddress = remember { mutableStateOf("") }
    // The e-mail addresses of the engineers this customer has booked before.
    val contacts = remember { mutableStateOf<List<Any?>>(emptyList()) }
    LaunchedEffect(state.engineers, state.myPastEngineerIds) {
        contacts.value = state.engineers.filter { it.id in state.myPastEngineerIds }.mapNotNull { it.email }
    }
    Column(modifier = modifier) {
        if (!state.isAuthenticated && !state.isLoading) {
            TextButton(onClick = onSignIn, modifier = Modifier.padding(horizontal = 16.dp)) {
                Text("Войти, чтобы записаться", style = MaterialTheme.typography.labelLarge)
            }
        }
        val content = ServiceRequestContent(
            state, true, true, true, viewModel, formVisible, step, shownDate, pickedAddress, contacts,
            LocalUriHandler.current, context,
        )
        content(currentComposer, 0)
    }
}
