/*
 * Shares one function object per kind among navigation option, argument, string and drawing
 * callbacks, chosen by an integer tag. The companion holds five reusable instances, and invoke
 * casts its untyped argument to the type its kind expects before acting on it.
 */
package app.shop.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder

class NavConfigLambda(private val kind: Int) : (Any?) -> Unit {
    companion object {
        @JvmField
        val NAVIGATE = NavConfigLambda(0)
        @JvmField
        val NAV_ARGUMENT = NavConfigLambda(1)
        @JvmField
        val STRING_ARG = NavConfigLambda(2)
        @JvmField
        val DRAW_BEHIND = NavConfigLambda(3)
        @JvmField
        val DEFAULT_ARG = NavConfigLambda(4)
    }

    /**
     * The argument must match the type the kind expects, or the cast throws.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val options = p1 as NavOptionsBuilder
                options.b = true
            }
            1 -> {
                val argument = p1 as NavArgumentBuilder
                argument.a()
            }
            2 -> {
                // Only checks that the argument is a String and does nothing else; null or any
                // other type throws.
                p1 as String
            }
            3 -> {
                val drawScope = p1 as DrawScope
                // Dashed rounded outline drawn behind the content
                with(drawScope) {
                    // Sizes are converted with the scope's density, so at density 2 the 12dp
                    // corner radius is 24px, the stroke is 3px and each dash and gap is 10px.
                    val radius = 12.dp.toPx()
                    drawRoundRect(
                        color = dashedBorderColor,
                        cornerRadius = CornerRadius(radius, radius),
                        style = Stroke(
                            width = 1.5.dp.toPx(),
                            pathEffect = PathEffect.dashPathEffect(
                                floatArrayOf(5.dp.toPx(), 5.dp.toPx())
                            ),
                        ),
                    )
                }
            }
            else -> {
                // Kind 4 and any unlisted kind land here and only cast to String.
                p1 as String
            }
        }
    }
}
