package x2

// x2.q_2 = ImeOptions
typealias q_2 = androidx.compose.ui.text.input.ImeOptions
