package d8

import androidx.compose.ui.graphics.Color

/**
 * Status colours of the order badges (packed): a en route (accent blue), b waiting (orange),
 * c on site (violet), i accepted and completed (green).
 */
object d0_2 {
    @JvmField val a: Long = Color(0xFF007AFF).value.toLong()
    @JvmField val b: Long = Color(0xFFFF9500).value.toLong()
    @JvmField val c: Long = Color(0xFFAF52DE).value.toLong()
    @JvmField val i: Long = Color(0xFF34C759).value.toLong()
}
