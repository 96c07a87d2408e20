package app.ui

// app.ui.InsetsHolder = foundation's WindowInsetsHolder (the insets of one view, counted by users)
internal typealias InsetsHolder = androidx.compose.foundation.layout.WindowInsetsHolder
