package c0

// c0.c0_2 = LazyListState
typealias c0_2 = androidx.compose.foundation.lazy.LazyListState
