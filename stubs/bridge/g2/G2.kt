// g2 = androidx.compose.ui.layout: ContentScale constants (n_2), LayoutCoordinatesKt (b1_2).
package g2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

// ContentScale.Companion: b Crop, c Fit, d Inside
object n_2 {
    @JvmField val b: ContentScale = ContentScale.Crop
    @JvmField val c: ContentScale = ContentScale.Fit
    @JvmField val d: ContentScale = ContentScale.Inside
}

object b1_2 {
    // LayoutCoordinatesKt.boundsInWindow(coordinates)
    @JvmStatic fun e(coordinates: LayoutCoordinates): Rect = coordinates.boundsInWindow()
}
