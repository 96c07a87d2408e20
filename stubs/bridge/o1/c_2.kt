package o1

typealias c_2 = androidx.compose.ui.focus.FocusDirection
