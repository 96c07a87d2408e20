/*
 * Detects taps within a pointer-input block. For each gesture it waits for the first down,
 * consumes it, resets the press scope and runs onPress in a child coroutine, then waits for the
 * pointer to lift or the gesture to cancel. One PressGestureScopeImpl is built once and reused by
 * every gesture, so each gesture resets it first. onTap fires only when an up arrives.
 */
package app.push2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * For every gesture: reports the press to [onPress] and, once the pointer goes up, the tap to [onTap].
 */
internal suspend fun PointerInputScope.detectTapGestures(
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    onTap: (Offset) -> Unit
) = coroutineScope {
    val pressScope = PressGestureScopeImpl(this@detectTapGestures)
    awaitEachGesture {
        val down = awaitFirstDown()
        down.consume()
        launch { pressScope.reset() }
        // Compared by reference, so onPress is skipped only when it is that exact NoPressGesture
        // instance.
        if (onPress !== NoPressGesture) {
            launch { pressScope.onPress(down.position) }
        }
        var upOrCancel: PointerInputChange? = null
        try {
            // Half of Long.MAX_VALUE: practically waits without a time limit
            upOrCancel = withTimeout(Long.MAX_VALUE / 2) { waitForUpOrCancellation() }
            if (upOrCancel == null) {
                launch { pressScope.cancel() }
            } else {
                upOrCancel.consume()
                launch { pressScope.release() }
            }
        } catch (_: PointerEventTimeoutCancellationException) {
            // On timeout the remaining events are swallowed until the pointer lifts, and the press
            // counts as released, yet upOrCancel stays null.
            consumeUntilUp()
            launch { pressScope.release() }
        }
        // Null here covers both a cancelled gesture and the timeout path, so neither reaches
        // onTap.
        if (upOrCancel != null) {
            onTap(upOrCancel.position)
        }
    }
}
