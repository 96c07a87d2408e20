package f0

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import kotlin.coroutines.Continuation

/**
 * f0.h_2: one gesture of the pager's drag direction detector (the awaitEachGesture block that
 * DeviceTaskCoroutine case 9 runs through w6.a_2.c). Kind 0 holds the PagerState: it records how far the
 * pointer moved between down and up in upDownDifference, which the pager's fling reads. The continuation
 * slot of the compiled form is unused. AwaitPointerEventScope restricts suspension to its own extensions,
 * so the block is a member extension rather than a function object. Kind 1 holds an
 * AndroidEdgeEffectOverscrollEffect: it tracks the pressed pointer (the one already tracked, else the
 * first pressed) and its position while any pointer is down, and forgets the pointer on release.
 */
@Suppress("UNUSED_PARAMETER")
class h_2(private val state: Any?, continuation: Continuation<*>?, private val kind: Int) {
    suspend fun AwaitPointerEventScope.gesture() {
        if (kind == 1) return overscrollPointer()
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

    private suspend fun AwaitPointerEventScope.overscrollPointer() {
        val effect = state as androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
        val type = effect.javaClass
        val pointerId = type.getDeclaredField("pointerId").also { it.isAccessible = true }
        val pointerPosition = type.getDeclaredField("pointerPosition").also { it.isAccessible = true }
        val down = awaitFirstDown(requireUnconsumed = false)
        pointerId.set(effect, down.id)
        pointerPosition.set(effect, down.position)
        do {
            val pressed = awaitPointerEvent().changes.filter { it.pressed }
            val change = pressed.firstOrNull { it.id == pointerId.get(effect) as PointerId? } ?: pressed.firstOrNull()
            if (change != null) {
                pointerId.set(effect, change.id)
                pointerPosition.set(effect, change.position)
            }
        } while (pressed.isNotEmpty())
        pointerId.set(effect, null)
    }
}
