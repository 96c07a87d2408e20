package app.chat

import androidx.compose.ui.focus.FocusManager
import app.gestures.detectTaps
import app.keyboard.KeyboardHandler
import app.pointer.PointerScope

/**
 * Pointer-input block that waits for taps and hands them to a [TapAction]
 * built for [variant] (0, anything else acts as 1).
 */
fun SessionRequestCoroutine(
    focusHandler: FocusManager,
    keyboardHandler: KeyboardHandler,
    variant: Int,
): suspend PointerScope.() -> Unit = {
    detectTaps(onTap = TapAction(focusHandler, keyboardHandler, if (variant == 0) 0 else 1))
}
