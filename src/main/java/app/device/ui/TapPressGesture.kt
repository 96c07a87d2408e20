package app.device.ui

import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pointer-input block of a tap-and-press field: a press emits Press on interactionSource (after
 * cancelling one still pending), its end emits Release or Cancel, and a tap calls the latest onTap.
 * The completion argument of the compiled form is unused.
 */
@Suppress("UNUSED_PARAMETER")
fun TapPressGesture(
    scope: CoroutineScope,
    pressedInteraction: MutableState<Any?>,
    interactionSource: MutableInteractionSource?,
    onTapState: State<(Offset) -> Unit>,
    completion: Continuation<*>?,
): suspend PointerInputScope.() -> Unit = {
    detectTapAndPress(
        onPress = { offset ->
            scope.launch {
                (pressedInteraction.value as PressInteraction.Press?)?.let { old ->
                    interactionSource?.emit(PressInteraction.Cancel(old))
                }
                val press = PressInteraction.Press(offset)
                interactionSource?.emit(press)
                pressedInteraction.value = press
            }
            val released = tryAwaitRelease()
            scope.launch {
                (pressedInteraction.value as PressInteraction.Press?)?.let { old ->
                    interactionSource?.emit(if (released) PressInteraction.Release(old) else PressInteraction.Cancel(old))
                }
                pressedInteraction.value = null
            }
        },
        onTap = { onTapState.value.invoke(it) },
    )
}
