package app.ui

// app.ui.ButtonScope = RowScope (the scope of Button content).
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
