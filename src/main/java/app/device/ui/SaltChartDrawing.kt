package app.device.ui

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.ceil

/** The salt chart's point: a stock record (time, kg, percent, after a regeneration). */
typealias TimedRecord = SaltStockHistoryUiPoint

private const val TICKS = 4

/**
 * The salt chart's value axis (SaltChartBoxLambda): five kg labels from [valueMin] over [span],
 * right-aligned, at the heights the plot gives the same values ([padTop] and [padBottom] are the
 * plot's insets).
 */
class ValueAxisDrawAction(
    private val padTop: Float,
    private val padBottom: Float,
    private val valueMax: Double,
    private val valueMin: Double,
    private val paint: Paint,
    private val span: Double,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val plotHeight = size.height - padTop - padBottom
        for (i in 0..TICKS) {
            val value = (valueMin + span * i / TICKS).coerceAtMost(valueMax)
            val y = padTop + plotHeight * (1f - ((value - valueMin) / span).toFloat())
            val text = "%.0f".format(value)
            drawContext.canvas.nativeCanvas.drawText(text, size.width - 4.dp.toPx() - paint.measureText(text), y + paint.textSize / 3, paint)
        }
    }
}

/**
 * The salt chart's plot (SaltChartBoxLambda): grid lines at the axis' values, the stock records
 * joined by a line in [barColor], each a dot (orange after a regeneration), and time labels under
 * the plot. A record sits at its time from [startTime], at the width the box gives a unit: an hour
 * (14 dp) for a day, a day for a month (18 dp) or longer (5 dp).
 */
class ChartDrawAction(
    private val padLeft: Float,
    private val padTop: Float,
    private val padRight: Float,
    private val padBottom: Float,
    private val density: Density,
    private val points: List<TimedRecord>,
    private val startTime: Long,
    private val barColor: Long,
    private val valueMin: Double,
    private val span: Double,
    private val periodDays: Int,
    private val labelPaint: Paint,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val (unitMs, unitDp) = when {
            periodDays <= 1 -> 3_600_000L to 14
            periodDays <= 31 -> 86_400_000L to 18
            else -> 86_400_000L to 5
        }
        val unitPx = with(density) { unitDp.dp.toPx() }
        val bottom = size.height - padBottom
        val plotHeight = bottom - padTop
        val x = { time: Long -> padLeft + (time - startTime).toFloat() / unitMs * unitPx }
        val y = { kg: Double -> padTop + plotHeight * (1f - ((kg - valueMin) / span).toFloat().coerceIn(0f, 1f)) }
        for (i in 0..TICKS) {
            val gy = padTop + plotHeight * i / TICKS
            drawLine(Color(0x33888888), Offset(padLeft, gy), Offset(size.width - padRight, gy), 1f)
        }
        val color = Color(barColor)
        points.zipWithNext { a, b -> drawLine(color, Offset(x(a.timestampMs), y(a.saltKg)), Offset(x(b.timestampMs), y(b.saltKg)), 2.dp.toPx()) }
        points.forEach { drawCircle(if (it.regenerationMarker) Color(0xFFFF9800) else color, 4.dp.toPx(), Offset(x(it.timestampMs), y(it.saltKg))) }
        // One label every few units, so labels 40 dp wide never overlap.
        val stride = ceil(with(density) { 40.dp.toPx() } / unitPx).toInt().coerceAtLeast(1)
        val format = DateTimeFormatter.ofPattern(if (periodDays <= 1) "HH:mm" else "dd.MM").withZone(ZoneId.of("Europe/Moscow"))
        var unit = 0
        while (x(startTime + unit * unitMs) <= size.width - padRight) {
            val time = startTime + unit * unitMs
            drawContext.canvas.nativeCanvas.drawText(format.format(Instant.ofEpochMilli(time)), x(time), size.height - padBottom / 3, labelPaint)
            unit += stride
        }
    }
}
