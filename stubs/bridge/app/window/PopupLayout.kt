package app.window

// app.window.PopupLayout = Compose's popup content view (seen as its public type AbstractComposeView);
// its content is the `content(changed, composer)` member in h-r8.
typealias PopupLayout = androidx.compose.ui.platform.AbstractComposeView
