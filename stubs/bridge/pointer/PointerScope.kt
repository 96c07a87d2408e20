package pointer

typealias PointerScope = androidx.compose.foundation.gestures.DragScope
