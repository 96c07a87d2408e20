package androidx.compose.ui.focus

// androidx.compose.ui.focus.b_2 = FocusOwnerImpl (f = rootFocusNode, e(direction) = moveFocus)
internal typealias b_2 = FocusOwnerImpl
