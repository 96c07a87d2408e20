package app.checkout

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogScreensTest {
    private fun assertLine(angle: Double, w: Float, h: Float, sx: Float, sy: Float, ex: Float, ey: Float) {
        val o = CatalogScreens.gradientOffsets(angle, w, h)
        assertEquals(sx, o.a.x, 0.01f)
        assertEquals(sy, o.a.y, 0.01f)
        assertEquals(ex, o.b.x, 0.01f)
        assertEquals(ey, o.b.y, 0.01f)
    }

    @Test
    fun gradientLineFollowsCssAngles() {
        // 90 runs left to right across the middle, 180 top to bottom, 0 bottom to top.
        assertLine(90.0, 200f, 100f, 0f, 50f, 200f, 50f)
        assertLine(180.0, 200f, 100f, 100f, 0f, 100f, 100f)
        assertLine(0.0, 200f, 100f, 100f, 100f, 100f, 0f)
    }

    @Test
    fun diagonalLineReachesTheCorners() {
        // 135 on a square runs from the top-left corner to the bottom-right one.
        assertLine(135.0, 100f, 100f, 0f, 0f, 100f, 100f)
    }
}
