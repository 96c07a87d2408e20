package r2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.style.TextDecoration

/** r2.o_2 = ui-text's multi-paragraph draw statics; g(...) = MultiParagraph.paint with a brush. */
object o_2 {
    fun g(paragraph: MultiParagraph, canvas: Canvas, brush: Brush, alpha: Float, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?) =
        paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
}
