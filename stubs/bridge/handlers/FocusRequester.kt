package handlers

// The software keyboard controller handed to app.chat.dismissKeyboard(focusManager, keyboardController).
typealias FocusRequester = androidx.compose.ui.platform.SoftwareKeyboardController
