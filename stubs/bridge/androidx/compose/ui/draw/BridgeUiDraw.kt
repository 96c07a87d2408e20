// androidx.compose.ui.draw.a_2 = DrawModifierKt: b = drawBehind, c = drawWithCache.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object a_2 {
    @JvmStatic fun b(modifier: Modifier, onDraw: DrawScope.() -> Unit): Modifier = modifier.drawBehind(onDraw)
    @JvmStatic fun c(modifier: Modifier, onBuildDrawCache: CacheDrawScope.() -> DrawResult): Modifier =
        modifier.drawWithCache(onBuildDrawCache)
}
