@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.http

import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate

// SwitchLambda variant 15 (SubcomposeLayoutState.forceRecomposeChildren). Private fields of the library
// are read and written by reflection.

private fun subcomposeField(name: String): java.lang.reflect.Field =
    LayoutNodeSubcompositionsState::class.java.getDeclaredField(name).apply { isAccessible = true }

// SubcomposeLayoutState: a() = its LayoutNodeSubcompositionsState
internal fun SubcomposeLayoutState.a(): LayoutNodeSubcompositionsState =
    SubcomposeLayoutState::class.java.getDeclaredMethod("getState").apply { isAccessible = true }
        .invoke(this) as LayoutNodeSubcompositionsState

// LayoutNodeSubcompositionsState: a = root, n = reusableCount, f = nodeToNodeState
internal val LayoutNodeSubcompositionsState.a: LayoutNode get() = subcomposeField("root").get(this) as LayoutNode
internal val LayoutNodeSubcompositionsState.n: Int get() = subcomposeField("reusableCount").getInt(this)
@Suppress("UNCHECKED_CAST")
internal val LayoutNodeSubcompositionsState.f: HashMap<LayoutNode, Any?>
    get() = subcomposeField("nodeToNodeState").get(this) as HashMap<LayoutNode, Any?>

// LayoutNode: p() = foldedChildren; LayoutNodeLayoutDelegate: d = measurePending
internal inline fun LayoutNode.p(): List<LayoutNode> = foldedChildren
internal inline val LayoutNodeLayoutDelegate.d: Boolean get() = measurePending

// LayoutNode.requestRemeasure$default (i2.i0_2.T): dflt bits 0-2 take the defaults of forceRequest,
// scheduleMeasureAndLayout and invalidateIntrinsics.
internal fun LayoutNode.Companion.T(node: LayoutNode, forceRequest: Boolean, dflt: Int) =
    node.requestRemeasure(if (dflt and 1 != 0) false else forceRequest)

// MutableVectorList (z0.a_2): a = the MutableVector behind the list.
@Suppress("UNCHECKED_CAST")
internal val MutableList<Any?>.a: androidx.compose.runtime.collection.MutableVector<Any?>
    get() = javaClass.getDeclaredField("vector").apply { isAccessible = true }.get(this)
        as androidx.compose.runtime.collection.MutableVector<Any?>

// NodeState (g2.a0_2, private to the library): d = forceRecompose
internal var Any.d: Boolean
    get() = javaClass.getDeclaredMethod("getForceRecompose").invoke(this) as Boolean
    set(value) {
        javaClass.getDeclaredMethod("setForceRecompose", Boolean::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(this, value)
    }
