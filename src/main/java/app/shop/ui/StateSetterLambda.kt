/*
 * Bundles many one-argument callbacks into one Function1 that dispatches on caseIndex and always
 * works on the same MutableState. Most cases cast the input and store it. Others treat the stored
 * value as a callback, a string or a BorderStroke and use it on the input. When the input or
 * stored value doesn't have the type its case expects, the cast throws ClassCastException.
 */
package app.shop.ui

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** One-argument callbacks working on a single state; [caseIndex] selects the behaviour. */
class StateSetterLambda(
    private val caseIndex: Int,
    private val state: MutableState<Any?>,
) : Function1<Any?, Any?> {

    /**
     * All cases return Unit except the last, which returns the callback's Float.
     */
    override fun invoke(input: Any?): Any {
        when (caseIndex) {
            0 -> {
                val text = input as String
                state.value = text
                return Unit
            }
            1 -> {
                val text = input as String
                state.value = text
                return Unit
            }
            2 -> {
                val text = input as String
                state.value = text
                return Unit
            }
            3 -> {
                val flag = input as Boolean
                state.value = flag
                return Unit
            }
            4 -> {
                val text = input as String
                state.value = text
                return Unit
            }
            5 -> {
                val flag = input as Boolean
                state.value = flag
                return Unit
            }
            6 -> {
                val offset = input as Offset
                val callback = state.value as (Offset) -> Unit
                callback.invoke(offset)
                return Unit
            }
            7 -> {
                // The incoming Configuration is copied before it is stored, so the state does not
                // share the caller's instance.
                val configuration = Configuration(input as Configuration)
                state.value = configuration
                return Unit
            }
            8 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Blank text, such as "   ", sets no semantics property at all.
                if (!(state.value as String).isBlank()) {
                    val text = state.value as String
                    receiver[p2.u_2.D] = text
                }
                return Unit
            }
            9 -> {
                val drawScope = input as ContentDrawScope
                with(drawScope) {
                    drawContent()
                    val strokeWidth = (state.value as BorderStroke).width.toPx()
                    // Line along the bottom edge, kept fully inside the bounds
                    val y = size.height - strokeWidth / 2
                    drawLine(
                        (state.value as BorderStroke).brush,
                        Offset(0.0f, y),
                        Offset(size.width, y),
                        strokeWidth,
                    )
                }
                return Unit
            }
            else -> {
                // Any Number is accepted and turned into a Float. For example, an Int 3 becomes
                // 3.0f before the stored callback sees it.
                val delta = (input as Number).toFloat()
                val callback = state.value as (Float) -> Float
                return callback.invoke(delta)
            }
        }
    }
}
