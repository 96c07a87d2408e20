package j2

import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.compositionContext

/** j2.b4_2 = ui.platform WindowRecomposer_androidKt: b(view) = view.compositionContext. */
object b4_2 {
    @JvmStatic
    fun b(view: View): CompositionContext? = view.compositionContext
}
