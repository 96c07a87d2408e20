package z

// z = androidx.compose.foundation.gestures.snapping: l_2.a = MinFlingVelocityDp (SnapFlingBehaviorKt),
// in dp as compiled code reads it
object l_2 {
    @JvmField val a: Float = androidx.compose.foundation.gestures.snapping.MinFlingVelocityDp.value
}
