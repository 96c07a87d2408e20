package gestures

typealias ScrollableState = androidx.compose.foundation.gestures.ScrollableState
