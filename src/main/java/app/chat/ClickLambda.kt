package app.chat

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Ignores the tap Offset and delegates to hideKeyboard. keyboardController may be null.
 */
fun ClickLambda(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
): (Offset) -> Unit = {
    dismissKeyboard(focusManager, keyboardController)
}

// Drops focus and hides the soft keyboard when tapping outside the inputs.
fun TapOutsideLambda(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
): (Offset) -> Unit = {
    focusManager.clearFocus()
    keyboardController?.hide()
}
