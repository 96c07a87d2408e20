package app.checkout

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope

// Renamed members that StateUpdateLambda's compiled-form library kinds read, kept in this package
// because app.screens declares the same names for its own files.

// i2.k0_2 (LayoutNodeDrawScope): a = canvasDrawScope; CanvasDrawScope.g() = size (packed).
internal val LayoutNodeDrawScope.a: CanvasDrawScope get() = canvasDrawScope
internal fun CanvasDrawScope.g(): Long = size.packedValue

// w.g_2 (foundation's private BackgroundNode): q = shape, read through its public getter.
internal val Modifier.Node.q: Shape
    get() = javaClass.getMethod("getShape").also { it.isAccessible = true }.invoke(this) as Shape

// Shape.j(size, layoutDirection, density) = createOutline.
internal fun Shape.j(size: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection, density: androidx.compose.ui.unit.Density) =
    createOutline(androidx.compose.ui.geometry.Size(size), layoutDirection, density)

// StateUpdateLambda kind 18: compose-ui's lookahead layoutChildren pass (i2.n0_2 LookaheadPassDelegate,
// i2.q0 LayoutNodeLayoutDelegate, i2.v0_2 LookaheadDelegate). Private fields go through reflection.
private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).also { it.isAccessible = true }

internal val androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.x: androidx.compose.ui.node.LayoutNodeLayoutDelegate
    get() = field(javaClass, "this\$0").get(this) as androidx.compose.ui.node.LayoutNodeLayoutDelegate
internal var androidx.compose.ui.node.LayoutNodeLayoutDelegate.j: Int
    get() = field(androidx.compose.ui.node.LayoutNodeLayoutDelegate::class.java, "nextChildLookaheadPlaceOrder").getInt(this)
    set(value) = field(androidx.compose.ui.node.LayoutNodeLayoutDelegate::class.java, "nextChildLookaheadPlaceOrder").setInt(this, value)
internal val androidx.compose.ui.node.LayoutNodeLayoutDelegate.a: androidx.compose.ui.node.LayoutNode
    get() = field(androidx.compose.ui.node.LayoutNodeLayoutDelegate::class.java, "layoutNode").get(this) as androidx.compose.ui.node.LayoutNode
internal fun androidx.compose.ui.node.LayoutNode.w(): androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.node.LayoutNode> = _children
internal fun androidx.compose.ui.node.LayoutNode.n(): List<androidx.compose.ui.node.LayoutNode> = children
internal val androidx.compose.ui.node.LayoutNode.w: androidx.compose.ui.node.NodeChain get() = nodes
internal val androidx.compose.ui.node.NodeChain.d: androidx.compose.ui.node.NodeCoordinator get() = outerCoordinator
internal var androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.g: Int
    get() = field(androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate::class.java, "previousPlaceOrder").getInt(this)
    set(value) = field(androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate::class.java, "previousPlaceOrder").setInt(this, value)
internal var androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.h: Int
    get() = placeOrder
    set(value) { placeOrder = value }
// measuredByParent as R8's unboxed enum: ordinal + 1 (1 InMeasureBlock, 2 InLayoutBlock, 3 NotUsed).
internal var androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.i: Int
    get() = measuredByParent.ordinal + 1
    set(value) { measuredByParent = androidx.compose.ui.node.LayoutNode.UsageByParent.entries[value - 1] }
internal val androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.q: androidx.compose.ui.node.AlignmentLines get() = alignmentLines
internal fun androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.d(): androidx.compose.ui.node.NodeCoordinator = innerCoordinator
internal fun androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.y0() {
    androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate::class.java.getDeclaredMethod("markSubtreeAsNotPlaced")
        .also { it.isAccessible = true }.invoke(this)
}
internal var androidx.compose.ui.node.AlignmentLines.d: Boolean
    get() = usedDuringParentLayout
    set(value) { usedDuringParentLayout = value }
internal var androidx.compose.ui.node.AlignmentLines.e: Boolean
    get() = previousUsedDuringParentLayout
    set(value) { previousUsedDuringParentLayout = value }
internal val androidx.compose.ui.node.NodeCoordinator.K: androidx.compose.ui.node.LookaheadDelegate? get() = lookaheadDelegate
internal fun androidx.compose.ui.node.NodeCoordinator.S0(): androidx.compose.ui.node.LookaheadDelegate? = lookaheadDelegate
internal var androidx.compose.ui.node.LookaheadDelegate.h: Boolean
    get() = isPlacingForAlignment
    set(value) { isPlacingForAlignment = value }
internal fun androidx.compose.ui.node.LookaheadDelegate.D0(): androidx.compose.ui.layout.MeasureResult = measureResult
internal fun androidx.compose.ui.layout.MeasureResult.i() = placeChildren()
// z0.a_2 (MutableVectorList): a = the MutableVector behind the list.
@Suppress("UNCHECKED_CAST")
internal val MutableList<Any?>.a: androidx.compose.runtime.collection.MutableVector<Any?>
    get() = field(javaClass, "vector").get(this) as androidx.compose.runtime.collection.MutableVector<Any?>
