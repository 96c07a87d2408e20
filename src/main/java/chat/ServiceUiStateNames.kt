package chat

import app.data.dto.ServiceOfferingDto
import app.data.dto.ServiceOrderDto
import app.data.dto.ServiceSlotDto

/**
 * [ServiceUiState.copy] under the names SubmitRequestCoroutine and the checkout lambdas write:
 * each one sets the state value it stands for.
 */
fun ServiceUiState.copy(
    selectedSlot: String? = selectedSlotIso,
    deliveryStreet: String = customerNote,
    deliveryApt: String = serviceAddress,
    isSubmitting: Boolean = bookingInProgress,
    statusMessage: String? = bookingMessage,
    errorMessage: String? = statusMessage,
    pendingPaymentUrl: String? = this.pendingPaymentUrl,
    pendingPaymentOrderId: String? = this.pendingPaymentOrderId,
    lastOrderId: String? = successOrderId,
    lastOrderNumber: String? = successOrderTitle,
    availableSlots: List<ServiceSlotDto> = slots,
): ServiceUiState = copy(
    selectedSlotIso = selectedSlot,
    customerNote = deliveryStreet,
    serviceAddress = deliveryApt,
    bookingInProgress = isSubmitting,
    bookingMessage = errorMessage,
    pendingPaymentUrl = pendingPaymentUrl,
    pendingPaymentOrderId = pendingPaymentOrderId,
    successOrderId = lastOrderId,
    successOrderTitle = lastOrderNumber,
    slots = availableSlots,
)

// The booking draft's names for the offering and order values (SubmitRequestCoroutine).
internal val ServiceOfferingDto.date: String get() = slug

internal val ServiceOfferingDto.duration: Int get() = durationMinutes

internal val ServiceOrderDto.number: String get() = serviceTitle
