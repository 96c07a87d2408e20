/*
 * Draws a full-size background inside a scope that provides constraints. It turns two values from
 * those constraints into a width and height of at least 1. When colors has at least two entries,
 * it builds a Brush from colors, angle and the offsets from CatalogScreens.gradientOffsets. The
 * value read from composer.O() is kept unless one of the composer checks on color, colors, angle,
 * width or height returns true, or that value is x0.l_2.b. The two kind branches differ only in
 * the key passed to composer.Z.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Constraints

/**
 * Arity 3: the scope, the composer and the changed mask. color is used as the solid fill, while
 * colors and angle feed the gradient.
 */
class GradientBoxLambda(
    @JvmField val color: Long,
    @JvmField val colors: List<*>?,
    @JvmField val angle: Double,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), yf.f_2 {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                // The scope must be a layout.c_2, and its b is read as the packed Constraints
                // value.
                val scope = scopeArg as androidx.compose.foundation.layout.c_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val constraints = scope.b
                // Mask check example: changed 0 becomes 2 or 4 depending on composer.g(scope), and
                // masking with 0x5b never yields 18, so the background is drawn. Changed 18 keeps
                // its low bits, masks to 18, and takes the S() path if F() returns true.
                if (((if ((changed and 0xe) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed) and 0x5b) == 18
                    && composer.F()
                ) {
                    composer.S()
                } else {
                    // 宽高至少取 1
                    var width = b_2Width(constraints)
                    var height = 1.0f
                    // Example: a value of 0 from Constraints.h gives a width of 1.0f, while 320
                    // stays 320.
                    if (width < 1.0f) {
                        width = 1.0f
                    }
                    val maxHeight = b_2Height(constraints)
                    // The height starts at 1.0f and takes the value from Constraints.g only when
                    // it is at least 1. For example, 0 leaves it at 1 and 240 makes it 240.
                    if (!(maxHeight < 1.0f)) {
                        height = maxHeight
                    }
                    // This key sets kind 0's group apart from the other branch.
                    composer.Z(1215824576)
                    val color = this.color
                    val colorChanged = composer.f(color)
                    val colors = this.colors
                    val colorsChanged = colorChanged or composer.g(colors)
                    val angle = this.angle
                    // Boolean or is not short-circuit in Kotlin, so every composer check runs on
                    // each pass, even after an earlier one returns true.
                    val invalid = colorsChanged or composer.c(angle) or composer.d(width) or composer.d(height)
                    var cached = composer.O()
                    // 颜色不足两个时不生成渐变
                    if (invalid || cached === x0.l_2.b) {
                        // A null list and a one-item list both give null, while a list of three
                        // colors still builds a brush.
                        cached = if (colors != null && colors.size >= 2) {
                            // gradientOffsets receives the angle together with the clamped width
                            // and height. The start and end points are taken from its a and b
                            // parts.
                            val offsets = CatalogScreens.gradientOffsets(angle, width, height)
                            val start = offsets.a.a
                            val end = offsets.b.a
                            Brush.Companion.b(Brush.Companion, mf.p_2.p1(colors, 2), start, end, 8)
                        } else {
                            null
                        }
                        // Null is written as well as a brush, so a single color is not re-checked
                        // until one of the input checks returns true.
                        composer.i0(cached)
                    }
                    val brush = cached as Brush?
                    composer.r(false)
                    val modifierCompanion = Modifier.Companion
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
                    modifierCompanion.g(fillMaxSize)
                    // 无渐变时使用纯色背景
                    b0.q_2.a(
                        fillMaxSize.g(
                            if (brush != null) androidx.compose.foundation.a_2.a(modifierCompanion, brush, null, 6)
                            else androidx.compose.foundation.a_2.b(modifierCompanion, color, q1.n1_2.a)
                        ),
                        composer,
                        0
                    )
                }
                Unit.a
            }

            else -> {
                val scope = scopeArg as androidx.compose.foundation.layout.c_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val constraints = scope.b
                if (((if ((changed and 0xe) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed) and 0x5b) == 18
                    && composer.F()
                ) {
                    composer.S()
                } else {
                    // 宽高至少取 1
                    var width = b_2Width(constraints)
                    var height = 1.0f
                    if (width < 1.0f) {
                        width = 1.0f
                    }
                    val maxHeight = b_2Height(constraints)
                    if (!(maxHeight < 1.0f)) {
                        height = maxHeight
                    }
                    composer.Z(237171940)
                    val color = this.color
                    val colorChanged = composer.f(color)
                    val colors = this.colors
                    val colorsChanged = colorChanged or composer.g(colors)
                    val angle = this.angle
                    val invalid = colorsChanged or composer.c(angle) or composer.d(width) or composer.d(height)
                    var cached = composer.O()
                    // 颜色不足两个时不生成渐变
                    if (invalid || cached === x0.l_2.b) {
                        cached = if (colors != null && colors.size >= 2) {
                            val offsets = CatalogScreens.gradientOffsets(angle, width, height)
                            val start = offsets.a.a
                            val end = offsets.b.a
                            Brush.Companion.b(Brush.Companion, mf.p_2.p1(colors, 2), start, end, 8)
                        } else {
                            null
                        }
                        composer.i0(cached)
                    }
                    val brush = cached as Brush?
                    composer.r(false)
                    val modifierCompanion = Modifier.Companion
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
                    modifierCompanion.g(fillMaxSize)
                    // 无渐变时使用纯色背景
                    b0.q_2.a(
                        fillMaxSize.g(
                            if (brush != null) androidx.compose.foundation.a_2.a(modifierCompanion, brush, null, 6)
                            else androidx.compose.foundation.a_2.b(modifierCompanion, color, q1.n1_2.a)
                        ),
                        composer,
                        0
                    )
                }
                Unit.a
            }
        }
    }

    /**
     * Converts the Int from Constraints.h to Float for the at-least-1 width check.
     */
    private fun b_2Width(constraints: Long): Float = Constraints.h(constraints).toFloat()

    /**
     * Converts the Int from Constraints.g to Float for the height check.
     */
    private fun b_2Height(constraints: Long): Float = Constraints.g(constraints).toFloat()
}
