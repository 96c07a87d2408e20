package z

// z.o_2 = foundation SnapPosition
typealias o_2 = androidx.compose.foundation.gestures.snapping.SnapPosition
