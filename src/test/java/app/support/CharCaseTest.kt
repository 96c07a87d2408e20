package app.support

import app.marketplace.OrderDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Packed offsets, the unpaid-order rule, the shared number formats and the install id. */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun installIdIsMadeOnceAndABlankOneIsReplaced() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("flowx_client_device", 0)
        prefs.edit().putString("install_id", "  ").commit()
        val first = CharCase.clientId(context)
        assertTrue(first.isNotBlank())
        assertEquals(first, CharCase.clientId(context))
        assertEquals(first, prefs.getString("install_id", null))
    }
}
