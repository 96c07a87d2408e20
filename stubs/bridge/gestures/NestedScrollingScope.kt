package gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/** foundation NestedScrollScope (internal): a scroll step that takes part in nested scrolling. */
interface NestedScrollingScope {
    fun scrollBy(offset: Offset, source: NestedScrollSource): Offset
}
