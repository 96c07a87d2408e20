/*
 * Holds the state for browsing service offerings and engineers, booking a slot, paying, and
 * following an order's detail and chat in one immutable data class, so each change is a copy with
 * some fields replaced. The defaults describe a first load: isLoading and guideVisible are true,
 * and the other fields are empty lists, empty strings, false or null. The read-only properties at
 * the end expose existing fields under other names.
 */
package chat

import app.data.dto.ServiceEngineerDto
import app.data.dto.ServiceOfferingDto
import app.data.dto.ServiceOrderDetailDto
import app.data.dto.ServiceOrderDto
import app.data.dto.ServiceOrderMessageDto
import app.data.dto.ServiceSlotDto
import app.marketplace.CheckoutSavedAddress as AppAddress
import java.time.LocalDate

/**
 * selectedDate defaults to LocalDate.now(), evaluated at each construction that omits it, so two
 * default states built on different days are not equal; copy keeps the existing date.
 */
data class ServiceUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val isAuthenticated: Boolean = false,
    val offerings: List<ServiceOfferingDto> = emptyList(),
    val engineers: List<ServiceEngineerDto> = emptyList(),
    val myOrders: List<ServiceOrderDto> = emptyList(),
    val slots: List<ServiceSlotDto> = emptyList(),
    val selectedEngineer: ServiceEngineerDto? = null,
    val selectedOffering: ServiceOfferingDto? = null,
    val selectedDate: LocalDate = LocalDate.now(),
    val selectedSlotIso: String? = null,
    val customerNote: String = "",
    val serviceAddress: String = "",
    val bookingInProgress: Boolean = false,
    val bookingMessage: String? = null,
    val savedAddresses: List<AppAddress> = emptyList(),
    val selectedAddressId: String? = null,
    val pendingPaymentUrl: String? = null,
    val pendingPaymentOrderId: String? = null,
    val bookingHint: String? = null,
    val successOrderId: String? = null,
    val successOrderTitle: String? = null,
    val preferredEngineer: ServiceEngineerDto? = null,
    val myPastEngineerIds: Set<String> = emptySet(),
    val engineersLoading: Boolean = false,
    val pickerRegionTitle: String? = null,
    val guideVisible: Boolean = true,
    val guideLoading: Boolean = false,
    val guideTitle: String = "",
    val guideBody: String = "",
    val selectedOrderId: String? = null,
    val chatOrderId: String? = null,
    val chatPeerTitle: String? = null,
    val orderDetail: ServiceOrderDetailDto? = null,
    val orderMessages: List<ServiceOrderMessageDto> = emptyList(),
    val orderDetailLoading: Boolean = false,
    val chatSending: Boolean = false,
    val chatDraft: String = "",
    val chatError: String? = null,
    val openedOrderId: String? = null,
    val openedOrderError: String? = null,
    val info: String? = null,
    val slotsWarning: String? = null,
    val balance: String = "",
    val deposit: String = "",
    val billingReplenishAmount: String = "",
) {
    // The same values under the names other callers read.
    val chatId: String? get() = chatOrderId
    // These getters have no backing fields, so they are left out of equals, hashCode, copy and
    // componentN; to change deliveryStreet, copy with a new customerNote.
    val deliveryStreet: String get() = customerNote
    val deliveryApt: String get() = serviceAddress
    val engineer: ServiceEngineerDto? get() = selectedEngineer
    val offering: ServiceOfferingDto? get() = selectedOffering
    // comment returns the selected slot's ISO string, so it stays null until a slot is chosen.
    val comment: String? get() = selectedSlotIso
}
