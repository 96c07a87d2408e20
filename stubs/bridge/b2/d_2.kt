package b2

// b2.d_2 = ui NestedScrollDispatcher; b2.g_2 = ui NestedScrollNode (internal)
typealias d_2 = androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
