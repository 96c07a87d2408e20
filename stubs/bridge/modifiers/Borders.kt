package modifiers

import androidx.compose.foundation.border

// modifiers.Borders.border = Modifier.border(width dp, packed color, shape)
object Borders {
    @JvmStatic fun border(modifier: androidx.compose.ui.Modifier, width: Int, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.border(androidx.compose.ui.unit.Dp(width.toFloat()), androidx.compose.ui.graphics.Color(color.toULong()), shape)

    /** The same with a fractional width (n0.e0_2.g). */
    @JvmStatic fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.border(androidx.compose.ui.unit.Dp(width), androidx.compose.ui.graphics.Color(color.toULong()), shape)
}
