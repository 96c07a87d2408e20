/*
 * Keeps the booking screen and the order chat in one Compose-observed ServiceUiState, which every
 * method replaces with a copy so that readers always see a whole snapshot. refresh fetches orders,
 * offerings, engineers and saved addresses through the repository, keeps earlier picks that still
 * exist, and then reloads free slots for the chosen engineer, offering and date. submitBooking
 * checks the selection, posts the order and refreshes. selectOrder ends the previous session,
 * loads history, and only then opens a websocket on the shared ChatConnection; closeChat,
 * selectOrder and onCleared each close that socket. Coroutine results check that their order is
 * still selected or opened, so late answers for an order the user has left are dropped.
 */
package chat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dto.BookingRepository
import app.data.dto.ServiceCreateOrderRequestDto
import app.data.dto.ServiceEngineerDto
import app.dispatch.ChatConnection
import app.marketplace.MarketplaceCache as MarketplaceLocalDataSource
import app.storage.SecureSessionStore
import app.websocket.ChatSocketListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Request
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.time.format.DateTimeFormatter

class ChatViewModel(
    private val repo: BookingRepository,
    private val storage: SecureSessionStore,
    private val marketplaceLocalStore: MarketplaceLocalDataSource,
    private val connection: ChatConnection
) : ViewModel() {
    /**
     * Compose mutable state, so every assignment recomposes readers; state, setState, assignState
     * and updateState below all replace it in the same way.
     */
    var uiState by mutableStateOf(ServiceUiState())
        private set

    /**
     * The coroutine that loads chat history and then connects the socket; cancelJobs cancels it,
     * so a history load for a chat the user has left cannot go on to connect.
     */
    var sessionJob: Job? = null
    /**
     * Cancelled and cleared by cancelJobs together with sessionJob.
     */
    private var reconnectJob: Job? = null

    companion object {
        /** Opens the order's chat socket (the poller in OrderFlowCoroutine runs beside it). */
        fun openSocket(viewModel: ChatViewModel, orderId: String) = viewModel.connectChat(orderId)
    }

    /** The running message subscription of the open chat (RequestCallback replaces it). */
    var messagesJob: Job? = null

    /** Reloads the messages of [orderId]; they are kept only while that chat is open. */
    suspend fun loadMessages(orderId: String) {
        // A failure changes nothing, and history that arrives after the user has moved to another
        // chat is discarded rather than shown there.
        repo.loadChatHistory(orderId).onSuccess { history ->
            if (uiState.selectedOrderId == orderId) uiState = uiState.copy(orderMessages = history)
        }
    }

    /** Follows the messages of [orderId]: each one goes through RequestCallback, a failure restarts. */
    suspend fun subscribeToMessages(orderId: String) {
        // One callback object receives every message of every emitted batch, in order.
        val onMessage = RequestCallback(this, orderId, 0)
        runCatching {
            repo.observeBookingMessages(orderId).collect { messages -> messages.forEach(onMessage) }
        }.onFailure { error ->
            if (error !is kotlinx.coroutines.CancellationException) RequestCallback(this, orderId, 1)(error)
        }
    }

    /** Loads the guide of the picked offering (SlotSelectionHandler has set guideLoading). */
    suspend fun loadServiceGuideForOffering(offeringId: String, title: String) {
        // LoadGuideCoroutine runs in viewModelScope, not in the caller's coroutine.
        LoadGuideCoroutine(0, this, offeringId, title).run(viewModelScope)
    }

    /** Reloads the free slots for the selected date, with the engineer already selected. */
    fun refreshSlotsWithPendingEngineer() = loadMessages()

    /** Loads everything again after an error. */
    fun retry() = refresh()

    fun setCustomerNote(value: String) {
        uiState = uiState.copy(customerNote = value)
    }

    fun setServiceAddress(value: String) {
        uiState = uiState.copy(serviceAddress = value)
    }

    /**
     * Books the selected slot with the selected engineer and offering. A signed-out customer or a
     * missing choice only gets a message. When the server asks for a payment hold, the order waits
     * for it (pendingPaymentUrl); otherwise the form is cleared. [onBooked] runs after either.
     */
    fun submitBooking(onBooked: () -> Unit) {
        // The state is read once, so the checks and the request body see the same values.
        val state = uiState
        if (!state.isAuthenticated) {
            uiState = state.copy(bookingMessage = "Войдите в аккаунт, чтобы отправить заявку")
            return
        }
        val engineer = state.selectedEngineer
        val offering = state.selectedOffering
        val start = state.selectedSlotIso
        // All three picks are required, and any one missing stops the booking before a request is
        // made.
        if (engineer == null || offering == null || start == null) {
            uiState = state.copy(bookingMessage = "Выберите инженера, услугу и время")
            return
        }
        // Both result branches below reset bookingInProgress.
        uiState = state.copy(bookingInProgress = true, bookingMessage = null)
        // Blank fields are sent as null, not as empty strings; for example, a note of "  " trims
        // to "" and becomes null.
        val body = ServiceCreateOrderRequestDto(
            engineerId = engineer.id,
            offeringSlug = offering.slug,
            startAt = start,
            customerNote = state.customerNote.trim().ifEmpty { null },
            serviceAddress = state.serviceAddress.trim().ifEmpty { null },
        )
        viewModelScope.launch {
            repo.createBooking(body)
                .onSuccess { order ->
                    val paymentUrl = order.paymentUrl
                    // Both a non-blank payment URL and the status awaiting_payment are needed; a
                    // URL with any other status takes the second branch.
                    uiState = if (!paymentUrl.isNullOrBlank() && order.status == "awaiting_payment") {
                        // The slot and form fields stay filled while the hold is unpaid.
                        uiState.copy(
                            bookingInProgress = false,
                            bookingMessage = "Оплатите холд, чтобы заявка ушла инженеру",
                            pendingPaymentUrl = paymentUrl,
                            pendingPaymentOrderId = order.id,
                        )
                    } else {
                        // Clears the slot, note and address so the form starts empty, and records
                        // the new order's id and title.
                        uiState.copy(
                            bookingInProgress = false,
                            bookingMessage = "Заявка отправлена. Ожидайте ответа инженера.",
                            selectedSlotIso = null,
                            customerNote = "",
                            serviceAddress = "",
                            successOrderId = order.id,
                            successOrderTitle = order.serviceTitle,
                        )
                    }
                    // Runs in both branches; refresh reloads orders and then the slots, so the
                    // booked time drops out of the list.
                    onBooked()
                    refresh()
                }
                .onFailure { error ->
                    uiState = uiState.copy(
                        bookingInProgress = false,
                        bookingMessage = error.message ?: "Не удалось создать заявку",
                    )
                }
        }
    }

    fun setChatDraft(value: String) {
        uiState = uiState.copy(chatDraft = value)
    }

    /** Sends the trimmed draft to the open order chat; a blank draft sends nothing. */
    fun sendChatMessage() {
        // With no chat open there is nowhere to send.
        val orderId = uiState.selectedOrderId ?: return
        val text = uiState.chatDraft.trim()
        // chatSending blocks a second send while one is in flight.
        if (text.isEmpty() || uiState.chatSending) return
        uiState = uiState.copy(chatSending = true)
        // Launched in viewModelScope, with the launched coroutine's own scope passed to run.
        viewModelScope.launch { LoadGuideCoroutine(1, this@ChatViewModel, orderId, text).run(this) }
    }

    /** Leaves the order chat: its jobs stop, the socket closes and the chat state is emptied. */
    fun closeChat() {
        // cancelJobs does not touch messagesJob, so it is stopped separately.
        cancelJobs()
        messagesJob?.cancel()
        messagesJob = null
        // Wrapped in runCatching so that an error while closing still lets the chat state be reset
        // below; code 1000 is a normal WebSocket close.
        runCatching {
            connection.socket?.close(1000, null)
            connection.socket = null
            connection.orderId = null
        }
        uiState = uiState.copy(selectedOrderId = null, orderMessages = emptyList(), chatDraft = "", chatError = null)
    }

    // The repository and the state under the other names their callers use.
    val repository: BookingRepository get() = repo

    val socketClient: ChatConnection get() = connection

    var state: ServiceUiState
        get() = uiState
        /**
         * Without this JVM name the setter would compile to setState(ServiceUiState) and clash
         * with the setState function below.
         */
        @JvmName("assignState") set(value) { uiState = value }

    fun currentState(): ServiceUiState = uiState

    fun setState(value: ServiceUiState) { uiState = value }

    fun updateState(value: ServiceUiState) { uiState = value }

    /** Reloads the customer's own orders; a failure keeps the list shown. */
    suspend fun refreshOrders() {
        // Calls repo.api directly rather than a Result-returning repository method, so runCatching
        // supplies the failure handling.
        runCatching { repo.api.myOrders() }.onSuccess { uiState = uiState.copy(myOrders = it) }
    }

    /** A booked slot is no longer free: the slots of the selected day are loaded again. */
    fun onOrderCreated() = loadMessages()

    /** The engineers who serve the picked point; [address] becomes the picker's region title. */
    suspend fun initDeviceGuide(address: String, lat: Double, lon: Double) {
        // A blank address leaves no region title; for example, "  " gives null.
        uiState = uiState.copy(engineersLoading = true, pickerRegionTitle = address.ifBlank { null })
        // The picked point is passed as lat and lng.
        runCatching { repo.invokeWithDefaults(lat = lat, lng = lon) }
            .onSuccess { uiState = uiState.copy(engineers = it, engineersLoading = false) }
            .onFailure { uiState = uiState.copy(engineersLoading = false, error = it.message) }
    }

    /**
     * Same teardown as closeChat, without the state reset.
     */
    override fun onCleared() {
        cancelJobs()
        runCatching {
            connection.socket?.close(1000, null)
            connection.socket = null
            connection.orderId = null
        }
    }

    private fun connectChat(orderId: String) {
        // Without a stored access token no socket is opened, and the chat shows only the loaded
        // history.
        val token = storage.getAccessToken() ?: return
        // Drop any previous socket before opening one for this order.
        connection.socket?.close(1000, null)
        connection.socket = null
        // The order id is recorded on the shared connection before the new socket exists; the
        // listener below is given the same connection.
        connection.orderId = orderId
        // Both values are URL-encoded so that characters such as & or = cannot split the query;
        // for example, "a&b" becomes "a%26b".
        val encodedOrderId = URLEncoder.encode(orderId, StandardCharsets.UTF_8.toString())
        val encodedToken = URLEncoder.encode(token, StandardCharsets.UTF_8.toString())
        // The websocket endpoint lives under the API base, with the scheme switched to ws/wss.
        val host = "api.chatservice.example".trim().removeSuffix("/")
        val path = "/api".trim()
        // A path without a leading slash gets one ("api" becomes "/api"), and an empty path falls
        // back to "/api".
        val apiPath = if (path.isNotEmpty()) {
            if (!path.startsWith("/")) "/$path" else path
        } else {
            "/api"
        }
        // The https address goes through ServerSettings.baseUrl, its result has the scheme swapped
        // (https to wss, http to ws), and the chat path, order id and token are appended.
        val url = app.config.ServerSettings.baseUrl("https://$host$apiPath/")
            .replace("https://", "wss://")
            .replace("http://", "ws://") + "service/ws/chat?orderId=" + encodedOrderId + "&token=" + encodedToken
        // The token travels both in the query and as a Bearer header.
        val request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer $token")
            .build()
        // Both callbacks check the selected order, so frames from a socket whose order the user
        // has left do not touch the current chat.
        connection.socket = connection.client.newWebSocket(
            request,
            ChatSocketListener(
                orderId,
                connection,
                { message ->
                    if (uiState.selectedOrderId == orderId) {
                        // New messages go to the end of the list, after the loaded history.
                        uiState = uiState.copy(orderMessages = uiState.orderMessages + message)
                    }
                },
                { error ->
                    if (uiState.selectedOrderId == orderId) {
                        uiState = uiState.copy(chatError = error.message)
                    }
                }
            )
        )
    }

    fun clearMessage() {
        // Closes the order-detail view; an openOrder fetch still running then finds openedOrderId
        // changed and drops its result.
        uiState = uiState.copy(openedOrderId = null, orderDetail = null)
    }

    fun clearSelection() {
        uiState = uiState.copy(openedOrderError = null, info = null)
    }

    fun refresh() {
        // A stored token that is non-blank counts as signed in.
        val authenticated = !storage.getAccessToken().isNullOrBlank()
        storage.getUsername()
        storage.getUserPhone()
        // The locally saved addresses go along to refreshFromCloud.
        val currentAddresses = marketplaceLocalStore.loadSavedAddresses()

        uiState = uiState.copy(isLoading = true, error = null)
        viewModelScope.launch {
                val result = repo.refreshFromCloud(authenticated, currentAddresses)
                result.onSuccess { sync ->
                    val orders    = sync.orders
                    val offerings = sync.offerings
                    val bookingItems     = sync.bookings
                    val engineers = sync.engineers
                    // The earlier offering is kept if one with the same id is still offered, else
                    // the first is taken; an empty list gives null, and loadMessages then loads no
                    // slots.
                    val selectedOffering = offerings.find { it.id == uiState.selectedOffering?.id } ?: offerings.firstOrNull()
                    // The engineer is chosen the same way: kept by id, else the first.
                    val baseSelectedEngineer = engineers.find { it.id == uiState.selectedEngineer?.id } ?: engineers.firstOrNull()

                    uiState = uiState.copy(
                        isLoading        = false,
                        isAuthenticated  = authenticated,
                        myOrders         = orders,
                        offerings        = offerings,
                        selectedOffering = selectedOffering,
                        selectedEngineer = baseSelectedEngineer,
                        savedAddresses   = bookingItems,
                        engineers        = engineers,
                        error            = null
                    )
                    // Slots are reloaded for the selection that was just settled.
                    loadMessages()
                }.onFailure { error ->
                    uiState = uiState.copy(isLoading = false, error = error.message ?: "Не удалось загрузить данные")
                }
        }
    }

    fun assignEngineer(engineer: ServiceEngineerDto) {
        uiState = uiState.copy(
            selectedEngineer = engineer,
            slotsWarning = null
        )
        // A new engineer means new free slots.
        loadMessages()
    }

    /**
     * Loads the free slots for the selected engineer, offering and date, and returns without work
     * if the engineer or offering is unset.
     */
    fun loadMessages() {
        val engineer = uiState.selectedEngineer ?: return
        val offering = uiState.selectedOffering ?: return
        // The date goes out as yyyy-MM-dd.
        val date = uiState.selectedDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
        viewModelScope.launch {
            // A failure leaves the previous slots shown.
            repo.loadAvailability(engineer, date, offering).onSuccess { uiState = uiState.copy(slots = it) }
        }
    }

    fun selectOrder(orderId: String, title: String) {
        // A blank id is rejected with a chat error, and the current chat is left untouched.
        if (orderId.isBlank()) {
            uiState = uiState.copy(chatError = "Некорректный идентификатор заявки")
            return
        }
        // The previous session and socket end before the new order becomes selected.
        cancelJobs()
        runCatching {
            connection.socket?.close(1000, null)
            connection.socket = null
            connection.orderId = null
        }
        // A blank title falls back to a default peer title.
        uiState = uiState.copy(
            chatError = null,
            selectedOrderId = orderId,
            chatPeerTitle = title.ifBlank { "Инженер" },
            orderMessages = emptyList(),
            chatDraft = ""
        )
        // History loads first and the socket connects after it, so live messages are appended to
        // the loaded list instead of being overwritten when history arrives later.
        sessionJob = viewModelScope.launch {
            repo.loadChatHistory(orderId)
                .onSuccess { history ->
                    if (uiState.selectedOrderId == orderId) uiState = uiState.copy(orderMessages = history)
                }.onFailure { error ->
                    if (uiState.selectedOrderId == orderId) uiState = uiState.copy(chatError = error.message)
                }
            // No socket is opened if the user picked another chat while history was loading.
            if (uiState.selectedOrderId == orderId) connectChat(orderId)
        }
    }

    fun openOrder(orderId: String) {
        if (orderId.isBlank()) {
            uiState = uiState.copy(chatError = "Некорректный идентификатор заявки")
            return
        }
        // Old detail and errors are cleared and loading is shown before the fetch.
        uiState = uiState.copy(
            openedOrderError = null,
            info = null,
            openedOrderId = orderId,
            orderDetail = null,
            orderDetailLoading = true
        )
        viewModelScope.launch {
            repo.fetchOrderDetails(orderId)
                .onSuccess { details ->
                    if (uiState.openedOrderId != orderId) return@onSuccess
                    uiState = uiState.copy(
                        orderDetail = details,
                        orderDetailLoading = false
                    )
                }
                .onFailure { error ->
                    if (uiState.openedOrderId != orderId) return@onFailure
                    uiState = uiState.copy(
                        orderDetailLoading = false,
                        openedOrderError = error.message ?: "Не удалось загрузить заявку"
                    )
                }
        }
    }

    /**
     * A null engineer keeps the current selection but clears the preference: setEngineer(null)
     * leaves selectedEngineer as it was and sets preferredEngineer to null.
     */
    fun setEngineer(ing: ServiceEngineerDto?) {
        uiState = uiState.copy(
            selectedEngineer = ing ?: uiState.selectedEngineer,
            preferredEngineer = ing
        )
        viewModelScope.launch {
            // The result of saving is not read, so the UI does not wait on it.
            repo.savePreferredEngineer(ing)
        }
    }

    /**
     * Only the jobs are stopped here; closing the socket is left to each caller.
     */
    fun cancelJobs() {
        sessionJob?.cancel()
        sessionJob = null
        reconnectJob?.cancel()
        reconnectJob = null
    }

}
