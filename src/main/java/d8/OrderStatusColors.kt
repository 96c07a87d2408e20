package d8

import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * Status colours of the order badges (packed): en route (accent blue), waiting (orange),
 * on site (violet), accepted and completed (green).
 */
object OrderStatusColors {
    @JvmField val enRoute: Long = AppColors.accent
    @JvmField val waiting: Long = Color(0xFFFF9500).value.toLong()
    @JvmField val onSite: Long = Color(0xFFAF52DE).value.toLong()
    @JvmField val done: Long = Color(0xFF34C759).value.toLong()
}
