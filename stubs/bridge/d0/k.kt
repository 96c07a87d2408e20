package d0

// d0.k = LazyGridItemInfo
typealias k = androidx.compose.foundation.lazy.grid.LazyGridItemInfo
