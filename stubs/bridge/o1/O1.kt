// o1 = androidx.compose.ui.focus: FocusRequester (q_2), FocusManager (i_2).
package o1

typealias q_2 = androidx.compose.ui.focus.FocusRequester
typealias i_2 = androidx.compose.ui.focus.FocusManager
