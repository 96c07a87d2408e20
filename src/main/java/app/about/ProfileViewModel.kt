package app.about

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.marketplace.MarketplaceRepository
import app.marketplace.OrderDto
import kotlinx.coroutines.launch

/** The profile hub's order list: loaded when the orders screen opens, and the order a push or link names. */
class ProfileViewModel(internal val repository: MarketplaceRepository) : ViewModel() {
    val orders: MutableState<List<OrderDto>> = mutableStateOf(emptyList())
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val error: MutableState<String?> = mutableStateOf(null)

    /** Opening the orders list loads it. */
    fun onDestinationChanged(destination: ProfileDest) {
        if (destination == ProfileDest.Orders && !isLoading.value) {
            refreshOrders()
        }
    }

    fun refreshOrders() {
        isLoading.value = true
        error.value = null
        viewModelScope.launch {
            runCatching { repository.fetchStoreCatalog() }
                .onSuccess { orders.value = it }
                .onFailure { error.value = it.message ?: "Не удалось загрузить заказы" }
            isLoading.value = false
        }
    }

    /**
     * Opens the pending order once it is among the loaded orders (matched by id or order number),
     * then clears the pending id and tells the caller through [onConsumed].
     */
    fun consumePendingOrder(
        pendingOrderId: MutableState<String?>,
        destination: MutableState<ProfileDest>,
        onConsumed: () -> Unit,
    ) {
        val id = pendingOrderId.value ?: return
        val order = orders.value.firstOrNull { it.id == id || it.orderNumber == id } ?: return
        pendingOrderId.value = null
        destination.value = ProfileDest.OrderDetail(order)
        onConsumed()
    }
}
