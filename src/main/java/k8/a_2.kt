package k8

import androidx.compose.ui.graphics.Color

/**
 * Colours of the wizard's gradient background (packed): a, b and c are the gradient's stops (the
 * brand's blue, accent and violet, as in the chat gradient), d the screen fill beneath them.
 */
object a_2 {
    @JvmField val a: Long = Color(0xFF4AB8E8).value.toLong()
    @JvmField val b: Long = Color(0xFF007AFF).value.toLong()
    @JvmField val c: Long = Color(0xFF9D5AE8).value.toLong()
    @JvmField val d: Long = Color(0xFFF2F2F7).value.toLong()
}
