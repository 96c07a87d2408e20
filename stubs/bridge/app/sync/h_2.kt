package app.sync

// app.sync.h_2 = PointerEvent
typealias h_2 = androidx.compose.ui.input.pointer.PointerEvent
