package gestures

typealias ScrollingScope = androidx.compose.foundation.gestures.ScrollScope
