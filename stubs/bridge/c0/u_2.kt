package c0

// c0.u_2 = LazyListMeasuredItem (g(scope) = place(scope, isLookingAhead = false))
internal typealias u_2 = androidx.compose.foundation.lazy.LazyListMeasuredItem
