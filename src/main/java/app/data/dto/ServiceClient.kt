package app.data.dto

import app.chat.ApiException
import app.chat.apiResult
import java.time.YearMonth
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Обёртка над API: ответы без полезных данных сразу закрываются.
 */
class ServiceClient(val api: DataStore) {
    /**
     * Every filter is optional and defaults to null, so this can be called with no arguments.
     */
    suspend fun invokeWithDefaults(
        status: String? = null,
        distance: String? = null,
        lat: Double? = null,
        lng: Double? = null,
    ) = api.v(status, distance, lat, lng )

    /**
     * Only the slots are returned. The rest of the page response is dropped.
     */
    suspend fun fetchPage(ids: String, distance: String, amount: Int) = api.f(ids, distance, amount).slots

    suspend fun subscribe(id: String) {
        // The response is closed without being read. Callers only learn whether the call returned
        // or threw.
        api.r(id).use {  }
    }

    /**
     * A null path becomes "", so callers must treat an empty string as "no file".
     */
    suspend fun fetchText(level: String): String = api.d(level ).actPdfPath.orEmpty()

    /**
     * false в [rejected] отправляется как null.
     */
    suspend fun setPermission(id: String, limit: String?, accepted: Boolean?, rejected: Boolean) {
        api.t(id, EngineerChecklistPutRequestDto(limit, accepted, rejected.takeIf { it })).use {  }
    }

    suspend fun sendMessage(id: String, quiet: String) {
        api.q(id, EngineerEscalateRequestDto(quiet)).use { }
    }

    suspend fun updateList(id: String, linkillo: List<ServiceInvoiceLineDto>, integer: String) {
        api.m(id, EngineerInvoicePutRequestDto(linkillo, integer)).use {  }
    }

    suspend fun updateDevice(id: String, public: String?, worker: String?) {
        api.p(id, EngineerOrderCommentsRequestDto(public, worker)).use { }
    }

    suspend fun deleteItem(id: String, quickReplyKey: String) {
        api.a(id, EngineerOrderStatusRequestDto(quickReplyKey)).use { }
    }

    suspend fun sendBatch(id: String, slots: List<String>) {
        api.z(id, EngineerProposeRescheduleRequestDto(slots)).use {  }
    }

    suspend fun sendToken(id: String, note: String) {
        api.u(id, EngineerQuickReplyRequestDto(note)).use {  }
    }

    suspend fun fetchAll(id: String) {
        api.N(id).use {  }
    }

    suspend fun fetchDevices(id: String) {
        api.g(id).use {  }
    }

    suspend fun createItem(kind: String, quiet: String, itemId: String) {
        api.F( ServiceNoticeRequestDto(kind, quiet, itemId)).use {  }
    }

    /**
     * false в [body] отправляется как null.
     */
    suspend fun setLimit(level: String, sid: Int?, body: Boolean) {
        api.E(level, ServiceRescheduleRespondRequestDto(sid, body.takeIf { it })).use {}
    }

    /**
     * Загружает одно фото.
     */
    suspend fun uploadPhoto(bytes: ByteArray): String {
        // The part name and file name are fixed, so every upload uses the same "image"/"photo.jpg"
        // pair.
        val part = MultipartBody.Part.createFormData(
            "image",
            "photo.jpg",
            bytes.toRequestBody("image/jpeg".toMediaType()),
        )
        // A missing URL throws IllegalStateException. An empty URL is returned as is.
        return api.O(part).photoUrl ?: error("Нет photoUrl")
    }

    /**
     * Загружает фото вместе с текстовым полем.
     */
    suspend fun uploadPhotoWithCaption(id: String, itemId: String, bytes: ByteArray): String =
        api.D(
            id,
            itemId.toRequestBody("text/plain".toMediaType()),
            MultipartBody.Part.createFormData(
                "image",
                "photo.jpg",
                bytes.toRequestBody("image/jpeg".toMediaType()),
            ),
        ).path.orEmpty()
    // The engineer's screens reach the service API through these (callers name this class
    // BookingRepository).

    /** The engineer's orders; an HTTP failure becomes an [ApiException] carrying its status code. */
    suspend fun listEngineerOrders(): Result<List<ServiceEngineerOrderRowDto>> = apiResult { api.orders() }

    suspend fun getBookingDetail(orderId: String): ServiceOrderDetailDto = api.orderDetail(orderId)

    suspend fun getBookingMessages(orderId: String): BookingMessages = BookingMessages(api.messages(orderId))

    suspend fun sendBookingMessage(orderId: String, text: String): ServiceOrderMessageDto =
        api.sendMessage(orderId, ServiceOrderMessageRequestDto(text))

    /**
     * The order's messages, fetched again every [pollMillis]; a list is emitted only when it
     * differs from the last one, and a failed fetch is skipped until the next round.
     */
    fun observeBookingMessages(orderId: String, pollMillis: Long = 5_000): Flow<List<ServiceOrderMessageDto>> = flow {
        while (true) {
            delay(pollMillis)
            runCatching { api.messages(orderId) }.onSuccess { emit(it) }
        }
    }.distinctUntilChanged()

    suspend fun loadAnalytics(month: YearMonth): ServiceAnalyticsDto = api.analytics(month.year, month.monthValue)

    /** The month's orders and calendar blocks (days or hours the engineer is not available). */
    suspend fun engineerCalendar(month: YearMonth): EngineerCalendar =
        api.engineerCalendar("%04d-%02d".format(Locale.ROOT, month.year, month.monthValue))

    // The customer's side of a booking (ChatViewModel).

    suspend fun loadChatHistory(orderId: String): Result<List<ServiceOrderMessageDto>> = apiResult { api.messages(orderId) }

    suspend fun fetchOrderDetails(orderId: String): Result<ServiceOrderDetailDto> = apiResult { api.customerOrderDetail(orderId) }

    /** The engineer's free slots on [date] ("yyyy-MM-dd") for the offering's duration. */
    suspend fun loadAvailability(engineer: ServiceEngineerDto, date: String, offering: ServiceOfferingDto): Result<List<ServiceSlotDto>> =
        apiResult { api.f(engineer.id, date, offering.durationMinutes).slots }

    /** null clears the preferred engineer. */
    suspend fun savePreferredEngineer(engineer: ServiceEngineerDto?): Result<Unit> =
        apiResult { api.updatePreferences(ServicePreferencesUpdateRequestDto(engineer?.id)).close() }

    /**
     * Everything the booking screen shows: offerings and engineers always, the customer's own
     * orders only when signed in. The saved addresses are kept on the device and come back as given.
     */
    suspend fun refreshFromCloud(
        authenticated: Boolean,
        addresses: List<app.marketplace.CheckoutSavedAddress>,
    ): Result<BookingSync> = apiResult {
        BookingSync(
            orders = if (authenticated) api.myOrders() else emptyList(),
            offerings = api.offerings(),
            bookings = addresses,
            engineers = api.fetchEngineers(),
        )
    }

    // The engineer's order card (app.chat.OrderDetailsContent) under the names it calls.

    suspend fun postOrderComment(orderId: String, clientNote: String, orchestratorComment: String) =
        updateDevice(orderId, clientNote, orchestratorComment)

    /** Sets the order's status and returns the order as it is after the change. */
    suspend fun updateOrderStatus(orderId: String, status: String): ServiceOrderDetailDto {
        deleteItem(orderId, status)
        return api.orderDetail(orderId)
    }

    /** Books a visit; the order comes back with its status (and a payment link when a hold is due). */
    suspend fun createBooking(body: ServiceCreateOrderRequestDto): Result<ServiceOrderDto> = apiResult { api.createOrder(body) }

    /** The free slots of [engineerId] on [date] ("yyyy-MM-dd") for a visit of [durationMinutes]. */
    suspend fun loadSlots(engineerId: String, date: String, durationMinutes: Int) = fetchPage(engineerId, date, durationMinutes)

    /** Asks for the payment of order [orderId] (POST service/orders/{id}/pay). */
    suspend fun submitOrderRequest(orderId: String) = fetchDevices(orderId)

    /** Saves the invoice of order [orderId]: its lines and the payment status (null leaves it out). */
    suspend fun fetch(orderId: String, lines: List<*>, paymentStatus: String?) {
        api.m(orderId, EngineerInvoicePutRequestDto(lines.map { it as ServiceInvoiceLineDto }, paymentStatus)).use { }
    }

    /** The engineer takes on a new request (SubmitRequestLambda). */
    suspend fun accept(orderId: String) = deleteItem(orderId, "accepted")

    /** The engineer turns a new request down (SubmitRequestLambda). */
    suspend fun reject(orderId: String) = deleteItem(orderId, "rejected")

    /** Leaves the customer's review of a completed order. */
    suspend fun submitReview(orderId: String, rating: Int, text: String) {
        api.postReview(orderId, ServiceReviewRequestDto(rating, text)).use { }
    }
}

/** One refresh of the booking screen (see [ServiceClient.refreshFromCloud]). */
data class BookingSync(
    val orders: List<ServiceOrderDto>,
    val offerings: List<ServiceOfferingDto>,
    val bookings: List<app.marketplace.CheckoutSavedAddress>,
    val engineers: List<ServiceEngineerDto>,
)

/** The messages of one order, as the chat screen reads them. */
data class BookingMessages(val messages: List<ServiceOrderMessageDto>)

/** One month of the engineer's schedule. */
@kotlinx.serialization.Serializable
data class EngineerCalendar(
    val items: List<ServiceEngineerOrderRowDto> = emptyList(),
    val blocks: List<ServiceCalendarBlockDto> = emptyList(),
)
