package e0

// e0.k0_2 = foundation LazyLayoutNearestRangeState, a State<IntRange> (internal).
internal typealias k0_2 = androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
