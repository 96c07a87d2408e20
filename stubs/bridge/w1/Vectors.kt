package w1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

// androidx.compose.ui.graphics.vector under R8 names.

/** DefaultFillType (PathFillType.NonZero, unboxed). */
object h0_2 { @JvmField val a: Int = 0 }

/**
 * ImageVector.Builder: called as its $default constructor (mask bit 5 = tintColor, bit 6 =
 * tintBlendMode take their defaults), and a = addPath(pathData, fill = ...) with the other defaults.
 */
object e_2 {
    operator fun invoke(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
                        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int): ImageVector.Builder =
        ImageVector.Builder(name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight,
            if (mask and 0x20 != 0) Color.Unspecified else Color(tintColor.toULong()),
            if (mask and 0x40 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode), autoMirror)

    @JvmStatic fun a(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?): ImageVector.Builder =
        builder.addPath(pathData, fill = fill)
}
