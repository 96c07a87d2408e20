package w

/**
 * foundation FocusablePinnableContainerNode (private in the library), as the node whose
 * CompositionLocal value the compiled lambda reads: the public interface it implements.
 */
typealias z_2 = androidx.compose.ui.node.CompositionLocalConsumerModifierNode
