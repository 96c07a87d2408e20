/*
 * Runs the order-creation and slot-loading requests for ChatViewModel and writes their outcome
 * into its state. The private constructor's caseId picks the branch, and the two public
 * constructors differ only in argument order, fixing caseId to 0 or 1. Both branches wrap the
 * network call in runCatching, so a failed request becomes a state change rather than a thrown
 * exception. The success handlers themselves run outside that wrapper.
 */
package chat

import androidx.lifecycle.viewModelScope
import api.ChatRepository
import api.CreateOrderBody
import api.RequestDraft
import api.ScheduleDraft
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Корутины [ChatViewModel]: создание заявки (0) и загрузка списка по заявке (1). */
class SubmitRequestCoroutine private constructor(
    private val caseId: Int,
    private val viewModel: ChatViewModel,
    private val requestDraft: RequestDraft,
    private val complaint: String?,
    private val scheduleDraft: ScheduleDraft,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The order draft, schedule, complaint selects order creation, while draft, complaint,
     * schedule selects slot loading.
     */
    constructor(
        viewModel: ChatViewModel,
        requestDraft: RequestDraft,
        scheduleDraft: ScheduleDraft,
        complaint: String?,
        completion: Any? = null,
    ) : this(0, viewModel, requestDraft, complaint, scheduleDraft)

    constructor(
        viewModel: ChatViewModel,
        requestDraft: RequestDraft,
        complaint: String?,
        scheduleDraft: ScheduleDraft,
    ) : this(1, viewModel, requestDraft, complaint, scheduleDraft)

    /**
     * The getter is read on each access, so it always returns the repository the view model holds
     * at that moment.
     */
    private val client: ChatRepository get() = viewModel.repository

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                val result = runCatching {
                    // Blank address fields are sent as null: "  12 " trims to "12", while "   "
                    // trims to "" and becomes null.
                    val street = viewModel.currentState().deliveryStreet.trim().takeIf { it.isNotEmpty() }
                    val apartment = viewModel.currentState().deliveryApt.trim().takeIf { it.isNotEmpty() }
                    client.api.createOrder(
                        CreateOrderBody(
                            requestDraft.id,
                            scheduleDraft.date,
                            complaint,
                            street,
                            apartment,
                        ),
                    )
                }
                result.onSuccess { order ->
                    val paymentUrl = order.paymentUrl
                    // Payment is treated as pending only when the server returns a non-blank
                    // payment URL together with the status awaiting_payment. In that case the slot
                    // and address are left as they were, and only the other branch clears them.
                    if (!paymentUrl.isNullOrBlank() && order.status == "awaiting_payment") {
                        viewModel.updateState(
                            viewModel.currentState().copy(
                                isSubmitting = false,
                                statusMessage = "Оплатите холд, чтобы заявка ушла инженеру",
                                pendingPaymentUrl = paymentUrl,
                                pendingPaymentOrderId = order.id,
                                lastOrderNumber = order.number,
                            ),
                        )
                    } else {
                        viewModel.updateState(
                            viewModel.currentState().copy(
                                selectedSlot = null,
                                deliveryStreet = "",
                                deliveryApt = "",
                                isSubmitting = false,
                                statusMessage = "Заявка отправлена. Ожидайте ответа инженера.",
                                lastOrderId = order.id,
                                lastOrderNumber = order.number,
                            ),
                        )
                    }
                    // This runs for both outcomes: the order list is refreshed in viewModelScope,
                    // and onOrderCreated is called after the state update.
                    viewModel.viewModelScope.launch { viewModel.refreshOrders() }
                    viewModel.onOrderCreated()
                }
                // Any failure inside runCatching, including a trimming or request error, clears
                // isSubmitting and shows the exception message, or a generic text when the
                // exception has none.
                val error = result.exceptionOrNull()
                if (error != null) {
                    viewModel.updateState(
                        viewModel.currentState().copy(
                            isSubmitting = false,
                            statusMessage = error.message ?: "Не удалось создать заявку",
                        ),
                    )
                }
            }
            else -> {
                val result = runCatching {
                    // complaint must be non-null here. A null value throws inside runCatching and
                    // ends up as an empty slot list.
                    client.loadSlots(requestDraft.id, complaint!!, scheduleDraft.duration)
                }
                result.onSuccess { slots ->
                    viewModel.updateState(viewModel.currentState().copy(availableSlots = slots))
                }
                // A failure replaces any earlier slots with an empty list instead of leaving the
                // previous result in place.
                if (result.exceptionOrNull() != null) {
                    viewModel.updateState(viewModel.currentState().copy(availableSlots = emptyList()))
                }
            }
        }
    }
}
