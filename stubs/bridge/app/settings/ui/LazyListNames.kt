package app.settings.ui

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.runtime.State

// app.settings.ui = the lazy list's internals as compiled-form code reads them.

/** The list's scroll position as compiled code reads it: rangeState = the nearest-items range. */
class ListPosition(val rangeState: State<IntRange>)

private val itemProviderConstructor by lazy {
    Class.forName("androidx.compose.foundation.lazy.LazyListItemProviderImpl").declaredConstructors.single()
        .apply { isAccessible = true }
}

/**
 * OverviewItemProvider(state, content, itemScope, keyIndexMap) = the library's item provider for a
 * lazy list (a private class there, so it is built through its constructor).
 */
internal fun OverviewItemProvider(
    state: LazyListState,
    content: LazyListIntervalContent,
    itemScope: LazyItemScopeImpl,
    keyIndexMap: LazyLayoutKeyIndexMap,
): Any = itemProviderConstructor.newInstance(state, content, itemScope, keyIndexMap)
