package l0

// l0.h_2 = CursorAnimationState (b = the cursor alpha state)
internal typealias h_2 = androidx.compose.foundation.text.input.internal.CursorAnimationState
