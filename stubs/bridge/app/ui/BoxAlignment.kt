package app.ui

// app.ui.BoxAlignment = Alignment (two-dimensional; its packed `align(size, space, direction)` member is in h-r8).
typealias BoxAlignment = androidx.compose.ui.Alignment
