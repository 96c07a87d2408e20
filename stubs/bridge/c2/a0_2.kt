package c2

// c2.a0_2 = foundation NearestRangeKeyIndexMap(nearestRange, intervalContent) (internal).
internal typealias a0_2 = androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap

// Built with the lazy grid's interval content, which the grid's callers hold as its scope.
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal fun a0_2(nearestRange: IntRange, content: androidx.compose.foundation.lazy.grid.LazyGridScope) =
    androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(nearestRange, content as androidx.compose.foundation.lazy.grid.LazyGridIntervalContent)
