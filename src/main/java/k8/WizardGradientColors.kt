package k8

import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * Colours of the wizard's gradient background (packed): blue, accent and violet are the gradient's
 * stops (the brand's, as in the chat gradient), screenFill the screen fill beneath them.
 */
object WizardGradientColors {
    @JvmField val blue: Long = Color(0xFF4AB8E8).value.toLong()
    @JvmField val accent: Long = AppColors.accent
    @JvmField val violet: Long = Color(0xFF9D5AE8).value.toLong()
    @JvmField val screenFill: Long = Color(0xFFF2F2F7).value.toLong()
}
