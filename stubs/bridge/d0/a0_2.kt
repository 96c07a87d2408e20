@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package d0

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridScrollPosition
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap

// LazyGridState: b = its scroll position (a private field), f = the position's nearest range state.

private val scrollPositionField = LazyGridState::class.java.getDeclaredField("scrollPosition").apply { isAccessible = true }

internal val LazyGridState.b: LazyGridScrollPosition get() = scrollPositionField.get(this) as LazyGridScrollPosition

internal val LazyGridScrollPosition.f get() = nearestRangeState

// d0.l_2 = the grid's item provider; built as l_2(state, content, keyIndexMap) = LazyGridItemProviderImpl (private to its file).
internal typealias l_2 = LazyGridItemProvider

private val itemProviderImpl = Class.forName("androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl")
    .getDeclaredConstructor(LazyGridState::class.java, LazyGridIntervalContent::class.java, LazyLayoutKeyIndexMap::class.java)
    .apply { isAccessible = true }

internal fun l_2(state: LazyGridState, content: LazyGridScope, keyIndexMap: LazyLayoutKeyIndexMap): LazyGridItemProvider =
    itemProviderImpl.newInstance(state, content as LazyGridIntervalContent, keyIndexMap) as LazyGridItemProvider
