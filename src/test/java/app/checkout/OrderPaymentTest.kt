package app.checkout

import app.marketplace.OrderDto
import app.marketplace.OrderPaymentSummaryDto
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderPaymentTest {
    @Test
    fun onlyUnpaidPendingOrdersAwaitPayment() {
        val pending = OrderDto(id = "o1", storeId = "s1", status = "pending")
        assertTrue(pending.isAwaitingPayment())
        assertFalse(pending.copy(paymentSummary = OrderPaymentSummaryDto(isPaid = true)).isAwaitingPayment())
        assertFalse(pending.copy(status = "confirmed").isAwaitingPayment())
    }
}
