package c2

// c2.u_2 = PointerInputChange.
typealias u_2 = androidx.compose.ui.input.pointer.PointerInputChange
