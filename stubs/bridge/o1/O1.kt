// o1 = androidx.compose.ui.focus: FocusManager (q_2).
package o1

typealias q_2 = androidx.compose.ui.focus.FocusManager
