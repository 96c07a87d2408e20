package app.window

// app.window.DialogLayout = Compose's DialogLayout (the dialog window's content view); its content is
// the `content(changed, composer)` member in h-r8.
internal typealias DialogLayout = androidx.compose.ui.window.DialogLayout
