package j0

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping

/**
 * j0.x0_2 = foundation's TextFieldDelegate statics; a(...) = drawHighlight (private in the library,
 * written out): the range (packed start/end) is mapped through the offset mapping and, when not
 * empty, its path is drawn with the paint.
 */
object x0_2 {
    fun a(canvas: Canvas, range: Long, offsetMapping: OffsetMapping, textLayout: TextLayoutResult, paint: Paint) {
        val first = (range shr 32).toInt()
        val second = range.toInt()
        val start = offsetMapping.originalToTransformed(minOf(first, second))
        val end = offsetMapping.originalToTransformed(maxOf(first, second))
        if (start != end) {
            canvas.drawPath(textLayout.getPathForRange(start, end), paint)
        }
    }
}
