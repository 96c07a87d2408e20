package app.window

// app.window.DialogLayout = Compose's dialog content view (a private class; its public type is
// AbstractComposeView); its content is the `content(changed, composer)` member in h-r8.
typealias DialogLayout = androidx.compose.ui.platform.AbstractComposeView
