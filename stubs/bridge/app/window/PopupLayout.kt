package app.window

// app.window.PopupLayout = Compose's PopupLayout (the popup window's content view); its content is
// the `content(changed, composer)` member in h-r8.
internal typealias PopupLayout = androidx.compose.ui.window.PopupLayout
