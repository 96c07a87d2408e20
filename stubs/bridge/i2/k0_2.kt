package i2

// i2.k0_2 = LayoutNodeDrawScope (a ContentDrawScope; a = its CanvasDrawScope, b() = drawContent)
internal typealias k0_2 = androidx.compose.ui.node.LayoutNodeDrawScope
