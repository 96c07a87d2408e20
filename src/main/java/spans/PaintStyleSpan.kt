/*
 * Text span that copies a Compose draw style onto the platform TextPaint each time the text is
 * drawn. Stroke join and cap values are mapped to their Paint counterparts.
 */
package spans

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Applies a [DrawStyle] to the text paint: either a plain fill, or a stroke with its
 * width, miter, join, cap and path effect.
 */
class PaintStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
	override fun updateDrawState(paint: TextPaint?) {
		// A null paint is ignored.
		if (paint == null) return
		// A style that is neither Fill nor a Stroke leaves the paint unchanged.
		when {
			style == Fill -> paint.style = Paint.Style.FILL
			style is Stroke -> {
				val strokeStyle = style
				paint.style = Paint.Style.STROKE
				paint.strokeWidth = strokeStyle.width
				paint.strokeMiter = strokeStyle.miter
				// Any join outside the three known values falls back to MITER, and any unknown cap
				// falls back to BUTT.
				paint.strokeJoin = when (strokeStyle.join) {
					StrokeJoin.Miter -> Paint.Join.MITER
					StrokeJoin.Round -> Paint.Join.ROUND
					StrokeJoin.Bevel -> Paint.Join.BEVEL
					else -> Paint.Join.MITER
				}
				paint.strokeCap = when (strokeStyle.cap) {
					StrokeCap.Butt -> Paint.Cap.BUTT
					StrokeCap.Round -> Paint.Cap.ROUND
					StrokeCap.Square -> Paint.Cap.SQUARE
					else -> Paint.Cap.BUTT
				}
				// A null path effect clears any effect already set on the paint.
				paint.pathEffect = strokeStyle.pathEffect?.asAndroidPathEffect()
			}
		}
	}
}
