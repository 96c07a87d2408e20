package node

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion's node factory and property setters under readable names (internal: ComposeUiNode is @PublishedApi internal). */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
internal object NodeSetters {
    @JvmField val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val create: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setModifier = ComposeUiNode.SetModifier
    @JvmField val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setKeyHash = ComposeUiNode.SetCompositeKeyHash
}
