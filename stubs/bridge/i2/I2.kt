// i2 = androidx.compose.ui.node (internal to compose-ui): LayoutNode (i0_2), NodeCoordinator (j1_2).
package i2

internal typealias i0_2 = androidx.compose.ui.node.LayoutNode
internal typealias j1_2 = androidx.compose.ui.node.NodeCoordinator
