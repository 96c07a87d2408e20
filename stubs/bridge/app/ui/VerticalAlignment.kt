package app.ui

typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical
