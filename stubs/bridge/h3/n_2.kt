package h3

// h3.n_2 = DialogProperties
typealias n_2 = androidx.compose.ui.window.DialogProperties
