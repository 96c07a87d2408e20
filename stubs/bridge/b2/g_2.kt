@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package b2

// b2.g_2 = ui NestedScrollNode (internal to compose-ui)
internal typealias g_2 = androidx.compose.ui.input.nestedscroll.NestedScrollNode
