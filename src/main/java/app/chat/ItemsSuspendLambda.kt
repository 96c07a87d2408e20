package app.chat

import androidx.compose.foundation.lazy.LazyListState

// Scrolls the list to its last item once there is something to show.
suspend fun ItemsSuspendLambda(items: List<*>, listState: LazyListState) {
    // An empty list has lastIndex -1, which is not a valid item index to scroll to.
    if (items.isNotEmpty()) {
        val index = items.lastIndex
        listState.animateScrollToItem(index)
    }
}
