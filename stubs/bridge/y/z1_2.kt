package y

// y.z1_2 = foundation's UpdatableAnimationState (e = value, in the h-ck member template).
internal typealias z1_2 = androidx.compose.foundation.gestures.UpdatableAnimationState
