package app.focus

// app.focus.FocusHandler = Compose's FocusManager (the tap handlers clear focus through it).
typealias FocusHandler = androidx.compose.ui.focus.FocusManager
