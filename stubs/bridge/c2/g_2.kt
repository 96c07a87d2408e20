package c2

// c2.g_2 = LazyLayoutBeyondBoundsInfo (the info that lazyLayoutBeyondBoundsModifier takes)
internal typealias g_2 = androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
