@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package d0

// The lazy grid's line internals: w_2 = LazyGridSpanLayoutProvider, o_2 = LazyGridMeasuredLineProvider,
// b_2 = GridItemSpan (their renamed members are in stubs/bridge/app/ui/ComposeLambdaActionMembers.kt).
internal typealias w_2 = androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
internal typealias o_2 = androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
typealias b_2 = androidx.compose.foundation.lazy.grid.GridItemSpan
