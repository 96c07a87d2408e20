package app.about

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.marketplace.MarketplaceCache
import app.marketplace.MarketplaceCartLine
import app.marketplace.MarketplaceRepository
import app.marketplace.OrderDto
import kotlinx.coroutines.launch
import java.util.UUID

/** The profile hub's order list: loaded when the orders screen opens, and the order a push or link names. */
class ProfileViewModel(
    internal val repository: MarketplaceRepository,
    private val cart: MarketplaceCache,
) : ViewModel() {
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

    /** The customer cancels an order (PATCH cancel-by-client); on success onDone runs and the orders are read again. */
    fun cancelOrder(order: OrderDto, onDone: () -> Unit) {
        viewModelScope.launch {
            runCatching { repository.api.cancelOrderByClient(order.id) }
                .onSuccess { onDone(); refreshOrders() }
                .onFailure { error.value = it.message ?: "Не удалось отменить заказ" }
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

    /**
     * "Repeat order": the order's items go back into the saved cart (the cart tab re-reads it).
     * A product already in the cart gets the order's quantity added; a new line takes the price
     * paid per unit.
     */
    fun reorder(order: OrderDto) {
        var lines = cart.loadCart()
        val now = System.currentTimeMillis()
        for (item in order.items) {
            if (item.quantity <= 0) continue
            val existing = lines.firstOrNull { it.productId == item.productId }
            lines = if (existing != null) {
                lines.map { if (it.id == existing.id) it.copy(quantity = it.quantity + item.quantity) else it }
            } else {
                lines + MarketplaceCartLine(
                    id = UUID.randomUUID().toString(),
                    productId = item.productId,
                    storeId = order.storeId,
                    quantity = item.quantity,
                    addedAtEpochMs = now,
                    productName = item.productName,
                    price = item.unitPrice,
                    imageURL = item.imageURL,
                    productDescription = item.productDescription?.takeIf { it.isNotBlank() },
                )
            }
        }
        cart.saveCart(lines)
    }
}
