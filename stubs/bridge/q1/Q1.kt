// q1 = androidx.compose.ui.graphics: Color (e0_2), ColorKt / RectangleShape / conversions (n1_2), SolidColor (v1_2),
// Matrix (y0_2), nativeCanvas (e_2), Shadow (s1_2).
package q1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toComposeRect

typealias e0_2 = Color
typealias v1_2 = SolidColor

// Color.box-impl(packed)
fun e0_2(value: Long): Color = Color(value.toULong())

// SolidColor(color)
fun v1_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))

object n1_2 {
    // ColorKt.Color(long) / Color(int), packed
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
    // For Java callers of q1.e0_2 (Color): copy(alpha) on a packed value, and a packed value boxed as a Color
    @JvmStatic fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmStatic fun box(color: Long): Any = Color(color.toULong())
    // RectangleShape
    @JvmField val a: Shape = RectangleShape
    // RectHelper: toComposeRect(RectF), toAndroidRect(Rect)
    @JvmStatic fun A(rect: android.graphics.RectF): androidx.compose.ui.geometry.Rect = rect.toComposeRect()
    @JvmStatic fun v(rect: androidx.compose.ui.geometry.Rect): android.graphics.Rect = rect.toAndroidRect()
    // AndroidMatrixConversions: matrix values (float[16]) from an android Matrix
    @JvmStatic fun s(matrix: android.graphics.Matrix, values: FloatArray) = Matrix(values).setFrom(matrix)
}

// Matrix value-class functions on the raw float[16]: d = reset, h = translate(x, y)
object y0_2 {
    @JvmStatic fun d(values: FloatArray) = Matrix(values).reset()
    @JvmStatic fun h(values: FloatArray, x: Float, y: Float) = Matrix(values).translate(x, y, 0f)
}

// AndroidCanvas: Canvas.nativeCanvas
object e_2 {
    @JvmStatic fun a(canvas: androidx.compose.ui.graphics.Canvas): android.graphics.Canvas = canvas.nativeCanvas
}

// Shadow.Companion.None
object s1_2 {
    @JvmField val d: Shadow = Shadow.None
}
