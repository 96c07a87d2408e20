package app.unit

// app.unit.Direction = LayoutDirection.
typealias Direction = androidx.compose.ui.unit.LayoutDirection
