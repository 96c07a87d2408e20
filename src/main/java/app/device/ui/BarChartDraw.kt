/*
 * Draws a bar chart of RegenRecord durations onto a DrawScope in three passes: four grid lines,
 * one rounded bar per record, then an optional dashed marker. Widths follow canvas width and item
 * count; heights follow durationMinutes clamped to 0..90 and scaled by maxValue; colours follow
 * each record's endDate and isCompleted.
 */
package app.device.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class BarChartDraw(
    private val items: List<RegenRecord>,
    private val highlightIndex: Int,
    private val maxValue: Int,
    private val barColor: Color,
    private val emptyColor: Color,
    private val highlightColor: Color,
    private val defaultColor: Color,
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        val canvasWidth = canvas.size.width
        val canvasHeight = canvas.size.height
        // An empty list is laid out as one slot.
        val itemCount = if (items.size < 1) 1 else items.size
        val gapCount = itemCount + 1
        val spacing = canvasWidth / gapCount.toFloat()

        // Example: 300 px across 4 items gives 5 gaps and spacing 60, so 24 px, then capped at 8
        // dp and raised to at least 2 px.
        var barWidth = spacing * 0.4f
        val maxBarWidth = with(canvas) { 8.dp.toPx() }
        if (barWidth > maxBarWidth) {
            barWidth = maxBarWidth
        }
        if (barWidth < 2.0f) {
            barWidth = 2.0f
        }

        // Padding shares the width left after the bars evenly among the gaps: with 20 px bars,
        // (300 - 4 * 20) / 5 = 44 px.
        val horizontalPadding = (canvasWidth - barWidth * itemCount) / gapCount.toFloat()
        val verticalPadding = with(canvas) { 4.dp.toPx() }
        val baseline = canvasHeight - verticalPadding
        val availableHeight = baseline - verticalPadding

        // Horizontal grid lines at the bottom, one third, two thirds and the top of the chart
        listOf(0.0f, 0.33333334f, 0.6666667f, 1.0f).forEach { fraction ->
            val y = baseline - fraction * availableHeight
            canvas.drawLine(
                color = barColor,
                start = Offset(0.0f, y),
                end = Offset(canvasWidth, y),
                strokeWidth = 1.0f,
            )
        }

        // Bar height is the clamped duration over maxValue times availableHeight, e.g. 45 minutes
        // with maxValue 90 fills half; anything under 1 px is drawn at 1 px.
        items.forEachIndexed { index, record ->
            var barHeight = (record.durationMinutes.coerceIn(0, 90).toFloat() / maxValue.toFloat()) * availableHeight
            if (barHeight < 1.0f) {
                barHeight = 1.0f
            }

            val left = horizontalPadding + index * (barWidth + horizontalPadding)
            val top = baseline - barHeight
            // A record with a null endDate takes emptyColor before isCompleted is looked at.
            val color = when {
                record.endDate == null -> emptyColor
                record.isCompleted -> highlightColor
                else -> defaultColor
            }
            val radius = with(canvas) { 4.dp.toPx() }

            canvas.drawRoundRect(
                color = color,
                topLeft = Offset(left, top),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(radius, radius),
            )
        }

        // The dashed marker needs highlightIndex strictly between 0 and maxValue and at least one
        // record, and sits at the same height scale as the bars.
        if (highlightIndex in 1 until maxValue && items.isNotEmpty()) {
            val dashLength = with(canvas) { 5.dp.toPx() }
            val lineY = baseline - (highlightIndex.toFloat() / maxValue.toFloat()) * availableHeight
            canvas.drawLine(
                color = Color(0xFF007AFF),
                start = Offset(0.0f, lineY),
                end = Offset(canvasWidth, lineY),
                strokeWidth = with(canvas) { 1.dp.toPx() },
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, dashLength)),
            )
        }
    }
}
