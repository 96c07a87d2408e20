package app.unit

// app.unit.SizeValue = IntSize as it arrives boxed in alignment lambdas (its packed value is the `packed` member, see h-r8).
typealias SizeValue = androidx.compose.ui.unit.IntSize
