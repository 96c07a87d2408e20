package z

// z.h_2 = foundation SnapFlingBehavior (built as z.h_2(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec))
typealias h_2 = androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
