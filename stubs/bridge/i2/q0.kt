package i2

// i2.q0 = compose-ui's LayoutNodeLayoutDelegate (internal).
internal typealias q0 = androidx.compose.ui.node.LayoutNodeLayoutDelegate
