package f0

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import kotlin.coroutines.Continuation

/**
 * f0.h_2: one gesture of the pager's drag direction detector (the awaitEachGesture block that
 * DeviceTaskCoroutine case 9 runs through w6.a_2.c). Kind 0 holds the PagerState: it records how far the
 * pointer moved between down and up in upDownDifference, which the pager's fling reads. The continuation
 * slot of the compiled form is unused. AwaitPointerEventScope restricts suspension to its own extensions,
 * so the block is a member extension rather than a function object.
 */
@Suppress("UNUSED_PARAMETER")
class h_2(private val state: Any?, continuation: Continuation<*>?, private val kind: Int) {
    suspend fun AwaitPointerEventScope.gesture() {
        check(kind == 0) { "f0.h_2 kind $kind" }
        val pagerState = state as PagerState
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        var up: PointerInputChange? = null
        pagerState.upDownDifference = Offset.Zero
        while (up == null) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            if (event.changes.all { it.changedToUp() }) {
                up = event.changes[0]
            }
        }
        pagerState.upDownDifference = up.position - down.position
    }
}
