package d0

// d0.s_2 = LazyGridMeasuredItem (o = size, packed; in app/flowx/ui/PointerMembers.kt)
internal typealias s_2 = androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
