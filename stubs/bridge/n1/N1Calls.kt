// Kotlin side of the n1 bridge classes: library functions with value-class parameters (mangled JVM names).
package n1

import androidx.compose.foundation.checkScrollableContainerConstraints
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

object N1Calls {
    @JvmStatic fun checkScrollableContainerConstraints(constraints: Long, orientation: Orientation) =
        checkScrollableContainerConstraints(Constraints(constraints), orientation)

    @JvmStatic fun textRange(start: Int, end: Int): Long = TextRange(start, end).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xFFFFFFFFL) }

    // shadow(elevation, shape, clip, ambientColor, spotColor); default bits: 2 shape, 4 clip, 8 ambient, 16 spot
    @JvmStatic fun shadow(modifier: Modifier, elevation: Float, shape: Shape?, ambient: Long, spot: Long, dflt: Int): Modifier {
        val s = if (dflt and 2 != 0 || shape == null) RectangleShape else shape
        return modifier.shadow(
            Dp(elevation), s, clip = elevation > 0f,
            ambientColor = if (dflt and 8 != 0) DefaultShadowColor else Color(ambient.toULong()),
            spotColor = if (dflt and 16 != 0) DefaultShadowColor else Color(spot.toULong())
        )
    }

    @JvmStatic fun toAndroidFocusDirection(direction: Int): Int? =
        FocusDirection(direction).toAndroidFocusDirection()
}
