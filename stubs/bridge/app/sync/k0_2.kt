package app.sync

// app.sync.k0_2 = AwaitPointerEventScope
typealias k0_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
