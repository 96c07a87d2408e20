package c0

import androidx.compose.foundation.lazy.LazyListState

/**
 * c0.c0_2.d = LazyListState's scroll position as compiled code reads it (the field is private):
 * b is the first visible item's index and c its scroll offset, each read with e().
 */
class ListScrollPosition(private val state: LazyListState) {
    fun interface Reading { fun e(): Int }

    val b = Reading { state.firstVisibleItemIndex }
    val c = Reading { state.firstVisibleItemScrollOffset }
}
