package e0

// e0.r0 = foundation LazyLayoutSemanticState (internal).
internal typealias r0 = androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
