// i2.j = androidx.compose.ui.node.ComposeUiNode.Companion (node factory and setters of compiled layouts).
// ComposeUiNode is internal to compose-ui, so the fields are internal (reachable in the module and from Java).
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package i2

import androidx.compose.ui.node.ComposeUiNode

object j {
    @JvmField internal val b = ComposeUiNode.Constructor
    @JvmField internal val c = ComposeUiNode.VirtualConstructor
    @JvmField internal val d = ComposeUiNode.SetModifier
    @JvmField internal val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField internal val f = ComposeUiNode.SetMeasurePolicy
    @JvmField internal val g = ComposeUiNode.SetCompositeKeyHash
}
