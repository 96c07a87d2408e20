package h2

// h2 = androidx.compose.ui.modifier: ModifierLocalManager (d_2; its statics are in package h2.d_2),
// ModifierLocal (h_2).
internal typealias d_2 = androidx.compose.ui.modifier.ModifierLocalManager
typealias h_2 = androidx.compose.ui.modifier.ModifierLocal<*>
