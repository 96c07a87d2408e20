package e0

// e0.v_2 = LazyLayoutBeyondBoundsState
internal typealias v_2 = androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
