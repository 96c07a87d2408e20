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

    companion object {
        /** y.l1_2.a = ScrollingLogic.performScroll: scope scrolls by delta along logic's axis; returns what it used. */
        @JvmStatic fun a(logic: ScrollLogic, scope: ScrollScope?, delta: Offset, source: Int): Offset {
            if (scope == null) return Offset.Zero
            return if (logic.orientation == Orientation.Vertical) Offset(0f, scope.scrollBy(delta.y))
            else Offset(scope.scrollBy(delta.x), 0f)
        }
    }
}
