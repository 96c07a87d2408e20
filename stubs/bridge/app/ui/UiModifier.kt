package app.ui

// app.ui.UiModifier = Modifier (UiModifier.Companion is reached through the Modifier.Companion.Companion member).
typealias UiModifier = androidx.compose.ui.Modifier
