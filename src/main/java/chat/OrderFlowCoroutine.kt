/*
 * Runs one step of an order or chat flow, picked by stage, and writes the outcome into
 * viewModel.state through copy. Stages 0 to 6 each make one repository call. Any other stage polls
 * messages every 2000 ms for as long as its scope is active and the chat still targets orderId.
 * Most failures are swallowed by runCatching; some set bookingMessage or error instead. openChat
 * starts a stage-7 poll as viewModel.sessionJob, so create must bind a scope before pollMessages
 * reads it.
 */
package chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class OrderFlowCoroutine(
    private val stage: Int,
    private val viewModel: ChatViewModel,
    private val orderId: String,
) {
    /**
     * Set only through create; pollMessages is the only reader and throws if it was never
     * assigned.
     */
    lateinit var scope: CoroutineScope
        private set

    /**
     * Returns a new instance with the same stage, viewModel and orderId; the receiver's own scope
     * stays unset.
     */
    fun create(scope: CoroutineScope): OrderFlowCoroutine =
        OrderFlowCoroutine(stage, viewModel, orderId).also { it.scope = scope }

    suspend fun invokeSuspend() {
        // Example: stage 7, as launched by openChat, falls to else and polls.
        when (stage) {
            0 -> loadOrders()
            1 -> openChat()
            2 -> loadOrderDetail()
            3 -> submitRequest()
            4 -> refreshDetail()
            5 -> loadMessages()
            6 -> confirmOrder()
            else -> pollMessages()
        }
    }

    private suspend fun loadOrders() {
        // A failed fetch or a null result leaves state unchanged.
        val dto = runCatching { viewModel.repository.api.fetchOrder(orderId) }.getOrNull() ?: return
        val prev = viewModel.state
        // Only an entry with a matching id is replaced; if none matches, the list keeps its
        // contents.
        val updatedOrders = prev.myOrders.map { if (it.id == dto.id) dto else it }
        // Only status is merged, and a null orderDetail stays null.
        val updatedDetail = if (prev.openedOrderId == dto.id) prev.orderDetail?.copy(status = dto.status) else prev.orderDetail
        viewModel.state = prev.copy(
            myOrders = updatedOrders,
            orderDetail = updatedDetail,
        )
    }

    private suspend fun openChat() {
        runCatching { viewModel.repository.api.fetchMessages(orderId) }
            .onSuccess { messages ->
                viewModel.state = viewModel.state.copy(orderMessages = messages)
                // Cancelling first keeps at most one poll loop stored in sessionJob.
                viewModel.sessionJob?.cancel()
                viewModel.sessionJob = viewModel.viewModelScope.launch {
                    // The launch's own scope is passed, so cancelling sessionJob ends the loop
                    // through isActive.
                    OrderFlowCoroutine(7, viewModel, orderId).create(this).invokeSuspend()
                }
                ChatViewModel.openSocket(viewModel, orderId)
            }
            .onFailure {
                viewModel.state = viewModel.state.copy(bookingMessage = "Чат временно недоступен")
            }
    }

    private suspend fun loadOrderDetail() {
        runCatching { viewModel.repository.api.fetchOrderDetail(orderId) }
            .onSuccess { detail ->
                viewModel.state = viewModel.state.copy(orderDetail = detail, orderDetailLoading = false)
            }
            .onFailure {
                // On failure the selection and detail are cleared, so no half-open order remains.
                viewModel.state = viewModel.state.copy(
                    bookingMessage = "Не удалось открыть заявку",
                    selectedOrderId = null,
                    orderDetail = null,
                    orderDetailLoading = false,
                )
            }
    }

    private suspend fun submitRequest() {
        val detail = runCatching { viewModel.repository.api.fetchOrderDetail(orderId) }.getOrNull()
            ?: return
        // Expired or cancelled orders report that payment did not finish and stop before any
        // booking fields are reset.
        if (detail.status == "expired" || detail.status == "cancelled") {
            viewModel.state = viewModel.state.copy(
                bookingMessage = "Оплата не завершена. Заявку можно создать снова.",
                pendingPaymentUrl = null,
                orderDetail = if (viewModel.state.selectedOrderId == orderId) detail else viewModel.state.orderDetail,
            )
            return
        }
        // Any status other than pending or accepted changes nothing.
        if (detail.status != "pending" && detail.status != "accepted") return
        val prev = viewModel.state
        viewModel.state = prev.copy(
            selectedSlotIso = null,
            customerNote = "",
            serviceAddress = "",
            bookingMessage = "Заявка отправлена. Ожидайте ответа инженера.",
            pendingPaymentUrl = null,
            chatOrderId = if (prev.selectedOrderId == orderId) null else orderId,
            chatPeerTitle = if (prev.selectedOrderId == orderId) null else detail.serviceTitle,
            orderDetail = if (prev.selectedOrderId == orderId) detail else prev.orderDetail,
        )
        // If this refresh fails, the myOrders list already in state is kept.
        runCatching { viewModel.repository.api.myOrders() }
            .onSuccess { slots ->
                viewModel.state = viewModel.state.copy(myOrders = slots)
            }
    }

    private suspend fun refreshDetail() {
        runCatching { viewModel.repository.api.fetchOrderDetail(orderId) }
            .onSuccess { detail ->
                if (viewModel.state.selectedOrderId == orderId) {
                    viewModel.state = viewModel.state.copy(orderDetail = detail)
                }
            }
    }

    private suspend fun loadMessages() {
        runCatching { viewModel.repository.api.fetchMessages(orderId) }
            .onSuccess { messages ->
                viewModel.state = viewModel.state.copy(orderMessages = messages)
            }
    }

    private suspend fun confirmOrder() {
        runCatching {
            viewModel.repository.submitOrderRequest(orderId)
        }.onSuccess {
            // openOrder runs only after submitOrderRequest returns without throwing.
            viewModel.openOrder(orderId)
        }.onFailure { error ->
            viewModel.state = viewModel.state.copy(error = error.message)
        }
    }

    private suspend fun pollMessages() {
        // Both conditions are checked once per pass, so one fetch may still finish after the chat
        // switches.
        while (scope.isActive && viewModel.state.chatOrderId == orderId) {
            runCatching { viewModel.repository.api.fetchMessages(orderId) }
                .onSuccess { messages ->
                    if (messages != viewModel.state.orderMessages) {
                        viewModel.state = viewModel.state.copy(orderMessages = messages)
                    }
                }
            // delay also suspends cancellably, so cancelling sessionJob stops the loop here.
            delay(2000)
        }
    }
}
