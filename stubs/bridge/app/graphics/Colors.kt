package app.graphics

import androidx.compose.ui.graphics.Color

// app.graphics.Colors = packed Color helpers of compiled-form code: Color.Transparent and Color.copy(alpha).
object Colors {
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
    @JvmStatic fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
