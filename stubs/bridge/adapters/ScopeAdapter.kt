package adapters

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import gestures.DragTarget
import gestures.NestedScrollingScope
import gestures.ScrollLogic

/**
 * The per-delta lambdas of the drag nodes: 16 = DraggableNode (dragBy along the node's axis),
 * 17 = ScrollableNode (nested scroll of the delta along the logic's axis, as user input).
 */
class ScopeAdapter(val kind: Int, val scope: Any?, val target: Any?) : (Offset) -> Unit {
    override fun invoke(delta: Offset) {
        when (kind) {
            16 -> (scope as DragScope).dragBy(
                if ((target as DragTarget).orientation == Orientation.Vertical) delta.y else delta.x
            )
            else -> {
                val vertical = (target as ScrollLogic).orientation == Orientation.Vertical
                (scope as NestedScrollingScope).scrollBy(
                    if (vertical) Offset(0f, delta.y) else Offset(delta.x, 0f), NestedScrollSource.UserInput
                )
            }
        }
    }
}
