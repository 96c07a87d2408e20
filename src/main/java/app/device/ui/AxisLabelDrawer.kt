/*
 * Draws five integer labels from maxValue down to minValue, right-aligned against the canvas edge,
 * each at the height its value maps to.
 */
package app.device.ui

import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

// Draws five evenly spaced value labels at the right edge of the chart.
class AxisLabelDrawer(private val startPadding: Float, private val endPadding: Float, private val maxValue: Double, private val minValue: Double, private val labelPaint: Paint, private val valueRange: Double) : (DrawScope) -> Unit{
    override fun invoke(scope: DrawScope) {
        val h: Float = scope.size.height
        val top = this.startPadding
        val chartHeight = (h - top) - this.endPadding
        var index = 0
        while (index < 5) {
            val d = this.maxValue
            // Steps down by a quarter of the span each time: max 100 and min 0 gives 100, 75, 50,
            // 25, 0.
            val value = d - (((d - this.minValue) * index.toDouble()) / 4.0)
            // minValue lands at the bottom, top plus chartHeight; larger values rise by their
            // fraction of valueRange.
            val y = (top + chartHeight) - (((((value - this.minValue) / this.valueRange) * chartHeight).toFloat()))
            val label = value.toInt().toString()
            val measureText = this.labelPaint.measureText(label)
            // Text ends 4 units left of the right edge, and adding a third of textSize lowers the
            // baseline so the glyphs sit about centred on y.
            scope.drawContext.canvas.nativeCanvas.drawText(label, (scope.size.width - measureText) - 4.0f, (this.labelPaint.textSize / 3.0f) + y, this.labelPaint)
            index++
        }
    }

}
