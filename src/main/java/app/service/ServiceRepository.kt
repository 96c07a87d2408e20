package app.service

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException

/** Reads the service engineer's customers from the server. */
class ServiceRepository(private val api: ServiceCustomersApi) {
    suspend fun customers(): List<CustomerDto> = api.customers()

    suspend fun customer(id: String): CustomerDto = api.customer(id)
}

/**
 * Loads one customer into [customer]. A failed load leaves null there, which the details show as
 * not found; [loading] is cleared either way.
 */
suspend fun loadCustomer(
    repository: ServiceRepository,
    customerId: String,
    customer: MutableState<CustomerDto?>,
    loading: MutableState<Boolean>,
) {
    loading.value = true
    try {
        customer.value = repository.customer(customerId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        customer.value = null
    } finally {
        loading.value = false
    }
}

/**
 * Loads the customer list into [customers]. On failure the list already shown stays and [error]
 * gets the message; a successful load clears the error.
 */
suspend fun loadCustomers(
    repository: ServiceRepository,
    customers: MutableState<List<CustomerDto>>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
) {
    loading.value = true
    try {
        customers.value = repository.customers()
        error.value = null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = e.message ?: "Не удалось загрузить клиентов"
    } finally {
        loading.value = false
    }
}
