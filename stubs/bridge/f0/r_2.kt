package f0

// f0.r_2 = foundation PagerLazyLayoutItemProvider(state, intervalContent, keyIndexMap) (internal).
internal typealias r_2 = androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
