package c0

// c0.j = LazyListScope. Its static helpers (item$default, items$default) are in package c0.j.
typealias j = androidx.compose.foundation.lazy.LazyListScope
