package app.support

import app.marketplace.OrderDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Packed offsets, the unpaid-order rule and the shared number formats. */
class CharCaseTest {
    @Test
    fun packKeepsBothHalvesAndNegativeLowValues() {
        val packed = CharCase.pack(5, 103)
        assertEquals(5, (packed shr 32).toInt())
        assertEquals(103, (packed and 0xffffffffL).toInt())
        assertEquals(-1, (CharCase.pack(7, -1) and 0xffffffffL).toInt())
        assertEquals(7, (CharCase.pack(7, -1) shr 32).toInt())
    }

    @Test
    fun onlyAnOrderAwaitingPaymentIsUnpaid() {
        assertTrue(CharCase.isUnpaid(OrderDto(id = "o1", storeId = "s1", status = "awaiting_payment")))
        assertFalse(CharCase.isUnpaid(OrderDto(id = "o1", storeId = "s1", status = "paid", requiresPayment = true)))
    }

    @Test
    fun rublesAndTwoDecimals() {
        assertEquals("1\u00a0234\u00a0567 \u20bd", FormatUtils.formatRubles(1234567))
        assertEquals("2.76", app.dispatch.ScreenUtils.formatTwoDecimals(2.756))
    }
}
