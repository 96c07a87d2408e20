package c2

// c2.a0_2 = foundation NearestRangeKeyIndexMap(nearestRange, intervalContent) (internal).
internal typealias a0_2 = androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
