package app.ui

// app.ui.n1_2 = b0.n1_2 = PaddingValues
typealias n1_2 = androidx.compose.foundation.layout.PaddingValues
