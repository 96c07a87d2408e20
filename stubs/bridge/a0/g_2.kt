package a0

import androidx.compose.foundation.pager.PagerState

/**
 * a0.g_2(state, completion, kind): foundation Pager's drag-direction detector (the pointerInput
 * block of dragDirectionDetector), the library's own suspend lambda built under this R8 name.
 */
@Suppress("UNUSED_PARAMETER")
fun g_2(state: PagerState, completion: Any?, kind: Int): Any =
    f0.pagerPart("LazyLayoutPagerKt\$dragDirectionDetector\$1", state, completion)
