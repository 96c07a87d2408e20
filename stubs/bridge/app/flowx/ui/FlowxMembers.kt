package app.flowx.ui

// Library members that app.flowx.ui's files call under R8 names.

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

// Pointer input members under their R8 names (app.sync.*): k0_2.b = awaitPointerEvent, h_2.a = changes,
// h_2.c = buttons (packed), u_2.b() = isConsumed, u_2.d = pressed, u_2.h = previousPressed.
internal suspend fun AwaitPointerEventScope.b(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)
internal val PointerEvent.a: List<PointerInputChange> get() = changes
internal val PointerEvent.c: Int get() = buttons.packedValue
internal fun PointerInputChange.b(): Boolean = isConsumed
internal val PointerInputChange.d: Boolean get() = pressed
internal val PointerInputChange.h: Boolean get() = previousPressed

// t6.a_2 (coil Dimension.Pixels): q = px
internal val coil.size.Dimension.Pixels.q: Int get() = px

// d0.s_2 (LazyGridMeasuredItem): o = size, packed
internal val androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem.o: Long get() = size.packedValue
