package gestures

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * foundation ScrollingLogic (internal; its outer scope and nested-scroll scope are private): scroll()
 * stores the state's scope in activeScope and hands the block nestedScope, which scrolls through it
 * along the orientation.
 */
class ScrollLogic(val orientation: Orientation) {
    var activeScope: ScrollScope? = null

    val nestedScope: NestedScrollingScope = object : NestedScrollingScope {
        override fun scrollBy(offset: Offset, source: NestedScrollSource): Offset {
            val scope = activeScope ?: return Offset.Zero
            return if (orientation == Orientation.Vertical) Offset(0f, scope.scrollBy(offset.y))
            else Offset(scope.scrollBy(offset.x), 0f)
        }
    }
}
