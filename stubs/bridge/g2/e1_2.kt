package g2

// g2.e1_2 = SubcomposeLayoutState.
typealias e1_2 = androidx.compose.ui.layout.SubcomposeLayoutState
