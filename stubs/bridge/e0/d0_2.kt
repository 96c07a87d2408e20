package e0

// e0.d0_2 = foundation LazyLayoutItemProvider (a() = itemCount, b(key) = getIndex, c(index) = getKey; h-dc template)
typealias d0_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
