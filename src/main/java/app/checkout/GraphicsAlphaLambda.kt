package app.checkout

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

// Graphics layer block that applies the given alpha; both modes do the same.
class GraphicsAlphaLambda(
    @JvmField val mode: Int,
    @JvmField val alpha: Float,
) : Lambda<Unit>(1), Function1<GraphicsLayerScope, Unit> {
    /**
     * Mode has no effect, since both branches pass the same alpha to b.
     */
    override operator fun invoke(`$this$graphicsLayer`: GraphicsLayerScope) {
        when (this.mode) {
            0 -> `$this$graphicsLayer`.b(this.alpha)
            else -> `$this$graphicsLayer`.b(this.alpha)
        }
    }
}
