package keyboard

// The focus manager handed to app.chat.dismissKeyboard(focusManager, keyboardController).
typealias KeyboardState = androidx.compose.ui.focus.FocusManager
