package b2

// b2.a_2 = ui NestedScrollConnection
typealias a_2 = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
