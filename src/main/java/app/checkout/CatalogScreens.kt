package app.checkout

import androidx.compose.ui.geometry.Offset
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Pieces of the catalog screens.
 */
object CatalogScreens {
    /** Start (a) and end (b) of a gradient line. */
    class GradientOffsets(val a: Offset, val b: Offset)

    /**
     * The gradient line of a banner whose gradient has the given angle in degrees, as in CSS
     * linear-gradient: 0 runs bottom to top, 90 left to right, 180 top to bottom. The line passes
     * through the centre and is long enough that its ends touch the box's corners.
     */
    fun gradientOffsets(angle: Double, width: Float, height: Float): GradientOffsets {
        val rad = Math.toRadians(angle)
        val dx = sin(rad).toFloat()
        val dy = -cos(rad).toFloat()
        val half = (abs(width * dx) + abs(height * dy)) / 2f
        val cx = width / 2f
        val cy = height / 2f
        return GradientOffsets(Offset(cx - dx * half, cy - dy * half), Offset(cx + dx * half, cy + dy * half))
    }
}
