package app.ui

// app.ui.PaddingProvider = PaddingValues (its start(layoutDirection) is in stubs/bridge-members/h-ui.kt.in)
typealias PaddingProvider = androidx.compose.foundation.layout.PaddingValues
