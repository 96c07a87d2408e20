package e0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocal
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

// e0.u_2(state, info, layoutDirection, orientation) = LazyLayoutBeyondBoundsModifierLocal with
// reverseLayout false (the compiled form drops the constant argument)
internal fun u_2(
    state: LazyLayoutBeyondBoundsState,
    info: LazyLayoutBeyondBoundsInfo,
    layoutDirection: LayoutDirection,
    orientation: Orientation,
): Modifier = LazyLayoutBeyondBoundsModifierLocal(state, info, false, layoutDirection, orientation)
