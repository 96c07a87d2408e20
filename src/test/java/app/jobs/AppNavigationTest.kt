package app.jobs

import androidx.compose.ui.geometry.Rect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** rectOf reads x/width from the high and y/height from the low 32 bits of the packed values. */
@RunWith(RobolectricTestRunner::class)
class AppNavigationTest {
    private fun pack(a: Float, b: Float): Long = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)

    @Test
    fun packedOffsetAndSizeGiveTheRect() {
        assertEquals(Rect(0f, 0f, 120f, 40f), AppNavigation.rectOf(0L, pack(120f, 40f)))
        assertEquals(Rect(10f, 5f, 30f, 45f), AppNavigation.rectOf(pack(10f, 5f), pack(20f, 40f)))
    }
}
