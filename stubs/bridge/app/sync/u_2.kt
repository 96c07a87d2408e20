package app.sync

// app.sync.u_2 = PointerInputChange
typealias u_2 = androidx.compose.ui.input.pointer.PointerInputChange
