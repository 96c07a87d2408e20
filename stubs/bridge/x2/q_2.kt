package x2

typealias q_2 = androidx.compose.ui.text.input.ImeOptions
