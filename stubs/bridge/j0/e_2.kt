package j0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * j0.e_2, two merged lambdas of the compiled form. Kind 23: an outlined field's border is drawn
 * with the label's width (read from the size reader, plus 4 dp a side, after the start padding)
 * cut out of it. Any other kind: the DisposableEffect of foundation's tap-and-press gesture: on
 * leaving, a press still held is cancelled on the interaction source and forgotten.
 */
class e_2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = if (kind == 23) (scope as ContentDrawScope).cutOutLabel() else object : DisposableEffectResult {
        override fun dispose() {
            @Suppress("UNCHECKED_CAST")
            val pressed = first as MutableState<Any?>
            val press = pressed.value as PressInteraction.Press?
            if (press != null) {
                (second as MutableInteractionSource?)?.tryEmit(PressInteraction.Cancel(press))
                pressed.value = null
            }
        }
    }

    private fun ContentDrawScope.cutOutLabel() {
        @Suppress("UNCHECKED_CAST")
        val label = (first as () -> Any?)() as Size
        if (label.width <= 0f) return drawContent()
        val inset = 4.dp.toPx()
        val start = (second as PaddingValues).calculateLeftPadding(LayoutDirection.Ltr).toPx() - inset
        val rtl = layoutDirection == LayoutDirection.Rtl
        val left = if (rtl) size.width - (label.width + start + 2 * inset) else start.coerceAtLeast(0f)
        val right = if (rtl) size.width - start.coerceAtLeast(0f) else label.width + start + 2 * inset
        clipRect(left, -label.height / 2, right, label.height / 2, ClipOp.Difference) { this@cutOutLabel.drawContent() }
    }
}
