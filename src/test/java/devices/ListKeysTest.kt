package devices

import app.marketplace.CheckoutSavedAddress
import com.garvabex.app.data.device.DeviceDto
import orders.LazyItemLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListKeysTest {

    @Test
    fun devicesAreKeyedByIdAndOtherItemsByPosition() {
        val items = listOf(DeviceDto(id = "7", type = "valve", name = "Kitchen", code = "A1"), "plain")
        val key = ListItemLambda(2, items)
        assertEquals("device_7", key(0))
        assertEquals(1, key(1))
        // A device key never equals a position key, so mixed lists keep unique keys.
        assertNotEquals(key(0), key(1))
    }

    @Test
    fun savedAddressesAreKeyedById() {
        val items = listOf(CheckoutSavedAddress("a1", "Lenina 1", "Ivan", "+7"), CheckoutSavedAddress("a2", "Lenina 1", "Ivan", "+7"))
        val key = LazyItemLambda(7, items)
        assertEquals("address_a1", key(0))
        assertEquals("address_a2", key(1))
    }

    @Test(expected = IllegalStateException::class)
    fun unknownKindIsRejected() {
        ListItemLambda(5, listOf("x"))(0)
    }
}
