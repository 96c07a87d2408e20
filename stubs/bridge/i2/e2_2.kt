package i2

/** i2.e2_2 = ui TraversableNode; i2.c2_2 = its TraverseDescendantsAction (Continue / Skip / Cancel). */
typealias e2_2 = androidx.compose.ui.node.TraversableNode
typealias c2_2 = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
