package app.checkout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Marketplace colours and paddings. Members read by compiled-form code are packed colours (Long)
 * or raw dp values (Float); the others are Color and Dp.
 */
object AppColors2 {
    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    // Packed colours and raw dp (compiled-form callers)
    val dividerColor: Long = packed(0xFFE5E5EA)
    val secondaryTextColor: Long = packed(0xFF8E8E93)
    val mutedColor: Long = packed(0xFF8E8E93)
    val screenPadding: Float = 16f

    val surface = Color.White
    val textSecondary = Color(0xFF8E8E93)
    val accent = Color(0xFF007AFF)
    val inactive = Color(0xFFE5E5EA)
    val cardBackground = Color.White
    val bonusBackground = Color(0xFFFFF4E5)
    val secondaryText = Color(0xFF8E8E93)
    val brandText = Color(0xFF007AFF)
    val sectionBackground = Color(0xFFF2F2F7)
    val horizontalPadding = 16.dp
}
