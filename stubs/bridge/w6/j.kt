package w6

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState

// Pager snapping helpers of compose foundation (private in PagerSnapLayoutInfoProvider):
// e = dragGestureDelta, f = isScrollingForward.
object j {
    @JvmStatic
    fun e(state: PagerState): Float =
        if (state.layoutInfo.orientation == Orientation.Horizontal) state.upDownDifference.x else state.upDownDifference.y

    @JvmStatic
    fun f(state: PagerState): Boolean {
        val reverse = state.layoutInfo.reverseLayout
        val delta = e(state)
        return delta < 0 && !reverse || delta > 0 && reverse
    }
}
