package d3

// d3 = androidx.compose.ui.unit: Constraints (b_2), Density (c_2), Dp (g_2), IntOffset (m_2), IntSize (q_2),
// LayoutDirection (r_2). Their renamed members and companion statics are in the a-f member template.
typealias b_2 = androidx.compose.ui.unit.Constraints
typealias c_2 = androidx.compose.ui.unit.Density
typealias g_2 = androidx.compose.ui.unit.Dp
typealias m_2 = androidx.compose.ui.unit.IntOffset
typealias q_2 = androidx.compose.ui.unit.IntSize
typealias r_2 = androidx.compose.ui.unit.LayoutDirection
