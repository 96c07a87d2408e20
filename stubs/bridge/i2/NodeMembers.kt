// Members of compose-ui node internals under the names the i2 files call.
package i2

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsConfiguration

// LayoutNode.w = nodes; NodeChain: e = tail, f = head
internal val androidx.compose.ui.node.LayoutNode.w: NodeChain get() = nodes
internal val NodeChain.e: Modifier.Node get() = tail
internal val NodeChain.f: Modifier.Node get() = head

// Modifier.Node: c_3 = kindSet, d = aggregateChildKindSet, e = parent, f = child
internal val Modifier.Node.c_3: Int get() = kindSet
internal val Modifier.Node.d: Int get() = aggregateChildKindSet
internal val Modifier.Node.e: Modifier.Node? get() = parent
internal val Modifier.Node.f: Modifier.Node? get() = child

// DelegatingNode.o = delegate
internal val androidx.compose.ui.node.DelegatingNode.o: Modifier.Node? get() = delegate

// SemanticsModifierNode: J() = shouldClearDescendantSemantics, v0() = shouldMergeDescendantSemantics,
// i0(config) = applySemantics on config
internal fun SemanticsModifierNode.J(): Boolean = shouldClearDescendantSemantics
internal fun SemanticsModifierNode.v0(): Boolean = shouldMergeDescendantSemantics
internal fun SemanticsModifierNode.i0(config: SemanticsConfiguration) = with(config) { applySemantics() }

// SemanticsConfiguration: b = isMergingSemanticsOfDescendants, c = isClearingSemantics
internal var SemanticsConfiguration.b: Boolean
    get() = isMergingSemanticsOfDescendants
    set(value) { isMergingSemanticsOfDescendants = value }
internal var SemanticsConfiguration.c: Boolean
    get() = isClearingSemantics
    set(value) { isClearingSemantics = value }

// MutableVector.a(element) = add
internal fun <T> MutableVector<T>.a(element: T) = add(element)
