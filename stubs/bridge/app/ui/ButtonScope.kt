package app.ui

// app.ui.ButtonScope = RowScope (the receiver of Button content slots).
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
