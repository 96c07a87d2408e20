// o1 = androidx.compose.ui.focus: FocusManager (q_2, i_2).
package o1

typealias q_2 = androidx.compose.ui.focus.FocusManager
typealias i_2 = androidx.compose.ui.focus.FocusManager
