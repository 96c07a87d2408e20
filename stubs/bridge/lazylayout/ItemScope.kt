package lazylayout

// lazylayout.ItemScope = LazyLayoutItemProvider (the item content of a lazy layout by index and key)
typealias ItemScope = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
