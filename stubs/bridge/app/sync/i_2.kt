package app.sync

// app.sync.i_2 = PointerEventPass
typealias i_2 = androidx.compose.ui.input.pointer.PointerEventPass
