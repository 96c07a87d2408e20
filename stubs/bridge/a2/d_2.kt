package a2

// a2.d_2 = androidx.compose.ui.input.key.KeyEvent (a = nativeKeyEvent, in the callers' member files).
typealias d_2 = androidx.compose.ui.input.key.KeyEvent
