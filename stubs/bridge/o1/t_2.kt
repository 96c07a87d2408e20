package o1

// o1.t_2 = FocusState (the value onFocusChanged hands to its callback); b() = isFocused (stubs/bridge-members/h-ch.kt.in).
typealias t_2 = androidx.compose.ui.focus.FocusState
