/*
 * Draws a horizontally scrollable salt-level chart for a time range inside a BoxWithConstraints.
 * invoke checks whether the scope changed, then either skips or runs Draw through the draw lambda.
 * Draw sizes the chart from the time span and period and fixes the value range. It then lays out a
 * fixed value-axis canvas beside a scrolling canvas drawn by ChartDrawAction.
 */
package app.device.ui

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min

private val draw: @Composable (SaltChartBoxLambda, BoxWithConstraintsScope) -> Unit = { chart, scope -> chart.Draw(scope) }

class SaltChartBoxLambda(
    val periodDays: Int,
    val startTime: Long,
    val endTime: Long,
    val points: List<TimedRecord>,
    val density: Density,
    val layoutModifier: ScrollState,
    val barColor: Long
) : Lambda<Unit>(3), Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    /**
     * When the caller has not reported the scope's state, it is checked with composer.changed; an
     * unchanged scope during skipping keeps the previous output.
     */
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (draw as ComposableLambda).invoke(this, scope, composer, 0)
    }

    /** The chart's body: source-level composables, run through [draw] from the compiled-form invoke. */
    @Composable
    fun Draw(scope: BoxWithConstraintsScope) {
        val raw = endTime - startTime
        // Clamped to at least 1 ms so an empty or reversed range still gives a positive span.
        val total = if (raw < 1L) 1L else raw
        // Chart width grows with the time span: per hour for a single day, per day for longer periods
        val minWidth = if (periodDays <= 1) {
            var w = (total / 3_600_000f * 14).toInt()
            if (w < 24) w = 24
            w
        } else if (periodDays <= 31) {
            var w = (total / 86_400_000f * 18).toInt()
            if (w < 30) w = 30
            w
        } else {
            var w = (total / 86_400_000f * 5).toInt()
            if (w < 60) w = 60
            w
        }
        // At least the available width minus 40, the width of the axis column beside it.
        val targetWidth = minWidth.toFloat().coerceAtLeast(scope.maxWidth.value - 40f)
        val valueData = points.map { it.saltKg }
        // With no points, the range falls back to 0 and 100.
        val minData = valueData.minOrNull() ?: 0.0
        val maxData = valueData.maxOrNull() ?: 100.0
        // valueMax ends at 100 in every case; valueMin is the lowest reading capped at 20 and
        // floored at 0. For example, a lowest reading of 35 gives 20, and one of 12 gives 12.
        var valueMin = min(minData, 20.0)
        if (valueMin < 0.0) valueMin = 0.0
        var valueMax = max(maxData, 100.0)
        if (valueMax > 100.0) valueMax = 100.0
        var span = valueMax - valueMin
        if (span < 5.0) span = 5.0
        val padLeft = density.run { 8.dp.toPx() }
        val padTop = density.run { 12.dp.toPx() }
        val padRight = density.run { 12.dp.toPx() }
        val padBottom = density.run { 28.dp.toPx() }
        Paint().apply {
            color = -7829368
            textSize = density.run { 10.sp.toPx() }
            isAntiAlias = true
        }.also { tickPaint ->
            Paint().apply {
                // The label paint centers its text, while the tick paint keeps the default
                // alignment.
                textAlign = Paint.Align.CENTER
                color = -7829368
                textSize = density.run { 10.sp.toPx() }
                isAntiAlias = true
            }.also { labelPaint ->
                Row(modifier = Modifier.fillMaxSize()) {
                    // The value axis sits outside the scroll container, so it stays in place while
                    // the chart scrolls.
                    Canvas(
                        modifier = Modifier.width(40.dp).fillMaxHeight(),
                        onDraw = ValueAxisDrawAction(padRight, padBottom, valueMax, valueMin, tickPaint, span)
                    )
                    // Takes the remaining row width and scrolls by layoutModifier when the canvas
                    // is wider than that.
                    val drawModifier = Modifier.fillMaxHeight().weight(1f).horizontalScroll(layoutModifier)
                    Box(modifier = drawModifier) {
                        Canvas(
                            modifier = Modifier.width(targetWidth.dp).fillMaxHeight(),
                            onDraw = ChartDrawAction(
                                padLeft,
                                padTop,
                                padRight,
                                padBottom,
                                density,
                                points,
                                startTime,
                                barColor,
                                valueMin,
                                span,
                                periodDays,
                                labelPaint
                            )
                        )
                    }
                }
            }
        }
    }
}
