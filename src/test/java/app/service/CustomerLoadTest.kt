package app.service

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerLoadTest {
    private class FakeApi(val list: () -> List<CustomerDto>, val one: (String) -> CustomerDto) : ServiceCustomersApi {
        override suspend fun customers() = list()
        override suspend fun customer(id: String) = one(id)
    }

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun listRowAndDetailDecodeIntoOneDto() {
        val row = json.decodeFromString(CustomerDto.serializer(), """{"id":"c1","displayName":"Анна","ordersCount":3,"lastAddress":"Тверская 1"}""")
        assertEquals(3, row.ordersCount)
        assertEquals(emptyList<Any>(), row.orders)
        val detail = json.decodeFromString(CustomerDto.serializer(), """{"id":"c1","orders":[{"_id":"o7","status":"done"}]}""")
        assertEquals("o7", detail.orders.single().id)
        assertNull(detail.displayName)
    }

    @Test
    fun failedListLoadKeepsShownListAndSetsError() = runBlocking {
        val shown = listOf(CustomerDto("c1"))
        val customers = mutableStateOf(shown)
        val error = mutableStateOf<String?>(null)
        val loading = mutableStateOf(true)
        val repo = ServiceRepository(FakeApi({ throw IllegalStateException("offline") }, { CustomerDto(it) }))
        loadCustomers(repo, customers, error, loading)
        assertEquals(shown, customers.value)
        assertEquals("offline", error.value)
        assertFalse(loading.value)
        // A later successful load replaces the list and clears the error.
        val ok = ServiceRepository(FakeApi({ listOf(CustomerDto("c2")) }, { CustomerDto(it) }))
        loadCustomers(ok, customers, error, loading)
        assertEquals("c2", customers.value.single().id)
        assertNull(error.value)
    }

    @Test
    fun failedCustomerLoadLeavesNoCustomer() = runBlocking {
        val customer = mutableStateOf<CustomerDto?>(CustomerDto("old"))
        val loading = mutableStateOf(false)
        val repo = ServiceRepository(FakeApi({ emptyList() }, { throw IllegalStateException("404") }))
        loadCustomer(repo, "c9", customer, loading)
        assertNull(customer.value)
        assertFalse(loading.value)
        loadCustomer(ServiceRepository(FakeApi({ emptyList() }, { CustomerDto(it) })), "c9", customer, loading)
        assertEquals("c9", customer.value?.id)
    }
}
