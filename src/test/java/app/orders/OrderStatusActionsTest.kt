package app.orders

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The engineer's next status for each status of an order. */
@RunWith(RobolectricTestRunner::class)
class OrderStatusActionsTest {
    @Test
    fun statusesGoForwardToCompletion() {
        assertEquals(
            listOf("accepted", "en_route", "on_site", "completed"),
            listOf("pending", "accepted", "en_route", "on_site").map { nextOrderStatus(it)?.first },
        )
        assertNull(nextOrderStatus("completed"))
        assertNull(nextOrderStatus("cancelled"))
    }
}
