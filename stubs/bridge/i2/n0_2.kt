package i2

// i2.n0_2 = LayoutNodeLayoutDelegate.LookaheadPassDelegate (internal).
internal typealias n0_2 = androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate
