package o1

internal typealias u_2 = androidx.compose.ui.focus.FocusTargetNode
