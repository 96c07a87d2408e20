package y

// y.h_2 = ContentInViewNode.Request (a = currentBounds, b = continuation, in the h-ck member template).
internal typealias h_2 = androidx.compose.foundation.gestures.ContentInViewNode.Request
