package app.ui

// app.ui.d2_2 = b0.d2_2 = WindowInsets
typealias d2_2 = androidx.compose.foundation.layout.WindowInsets
