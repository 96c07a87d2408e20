package app.shop.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ShopScreensFormatTest {
    @Test
    fun amountsAreGroupedWithRoubleSign() {
        assertEquals("12 345,5 ₽", ShopScreens.formatAmount(12345.5))
        assertEquals("0 ₽", ShopScreens.formatAmount(null))
    }

    @Test
    fun deltaCarriesSignAndColour() {
        assertNull(ShopScreens.formatDelta(null))
        val up = ShopScreens.formatDelta(12.5)!!
        val down = ShopScreens.formatDelta(-3.0)!!
        assertEquals("+12,5%", up.first)
        assertEquals("−3%", down.first)
        assertEquals(ShopScreens.errorColor, down.second)
        assertEquals(ShopScreens.textSecondaryColor, ShopScreens.formatDelta(0.0)!!.second)
    }
}
