package app.order

import androidx.lifecycle.ViewModel
import app.marketplace.MarketplaceRepository
import app.marketplace.OrderDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The customer's marketplace orders; DeviceTaskCoroutine case 12 loads them. */
class OrdersViewModel(val repository: MarketplaceRepository) : ViewModel() {
    val _orders = MutableStateFlow<List<OrderDto>>(emptyList())
    val orders: StateFlow<List<OrderDto>> = _orders.asStateFlow()

    val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()
}
