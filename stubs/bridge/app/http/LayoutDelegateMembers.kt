@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.http

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.Constraints

// SwitchLambda variant 28 (MeasurePassDelegate's layoutChildren block: clearPlaceOrder, placing the
// children, checkChildrenPlaceOrderForUpdates) and the else variant (LayoutNodeLayoutDelegate's
// performMeasure block). Private fields of the library are read and written by reflection.

private fun delegateField(cls: Class<*>, name: String): java.lang.reflect.Field =
    cls.getDeclaredField(name).apply { isAccessible = true }
private val measurePass = LayoutNodeLayoutDelegate.MeasurePassDelegate::class.java
private val layoutDelegate = LayoutNodeLayoutDelegate::class.java

// MeasurePassDelegate: F = its LayoutNodeLayoutDelegate, d() = innerCoordinator, g = previousPlaceOrder,
// h = placeOrder, s = isPlacedByParent, k = measuredByParent (1 InMeasureBlock, 2 InLayoutBlock,
// 3 NotUsed), t = alignmentLines, z0() = markSubtreeAsNotPlaced
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.F: LayoutNodeLayoutDelegate
    get() = delegateField(measurePass, "this\$0").get(this) as LayoutNodeLayoutDelegate
internal inline fun LayoutNodeLayoutDelegate.MeasurePassDelegate.d(): NodeCoordinator = innerCoordinator
internal var LayoutNodeLayoutDelegate.MeasurePassDelegate.g: Int
    get() = previousPlaceOrder
    set(value) = delegateField(measurePass, "previousPlaceOrder").setInt(this, value)
internal var LayoutNodeLayoutDelegate.MeasurePassDelegate.h: Int
    get() = placeOrder
    set(value) = delegateField(measurePass, "placeOrder").setInt(this, value)
internal var LayoutNodeLayoutDelegate.MeasurePassDelegate.s: Boolean
    get() = isPlacedByParent
    set(value) { isPlacedByParent = value }
internal var LayoutNodeLayoutDelegate.MeasurePassDelegate.k: Int
    get() = measuredByParent.ordinal + 1
    set(value) { measuredByParent = LayoutNode.UsageByParent.values()[value - 1] }
internal inline val LayoutNodeLayoutDelegate.MeasurePassDelegate.t: AlignmentLines get() = alignmentLines
internal fun LayoutNodeLayoutDelegate.MeasurePassDelegate.z0() {
    measurePass.getDeclaredMethod("markSubtreeAsNotPlaced").apply { isAccessible = true }.invoke(this)
}

// AlignmentLines: d = usedDuringParentLayout, e = previousUsedDuringParentLayout
internal inline var AlignmentLines.d: Boolean
    get() = usedDuringParentLayout
    set(value) { usedDuringParentLayout = value }
internal inline var AlignmentLines.e: Boolean
    get() = previousUsedDuringParentLayout
    set(value) { previousUsedDuringParentLayout = value }

// LayoutNodeLayoutDelegate: a = its layout node, k = nextChildPlaceOrder, a() = outerCoordinator,
// t = performMeasureConstraints (packed)
internal val LayoutNodeLayoutDelegate.a: LayoutNode
    get() = delegateField(layoutDelegate, "layoutNode").get(this) as LayoutNode
internal var LayoutNodeLayoutDelegate.k: Int
    get() = delegateField(layoutDelegate, "nextChildPlaceOrder").getInt(this)
    set(value) = delegateField(layoutDelegate, "nextChildPlaceOrder").setInt(this, value)
internal inline fun LayoutNodeLayoutDelegate.a(): NodeCoordinator = outerCoordinator
internal val LayoutNodeLayoutDelegate.t: Long
    get() = delegateField(layoutDelegate, "performMeasureConstraints").getLong(this)

// LayoutNode: w() = its children, u() = placeOrder, K() = onZSortedChildrenInvalidated, z() = invalidateLayer
internal inline fun LayoutNode.w(): MutableVector<LayoutNode> = _children
internal inline fun LayoutNode.u(): Int = placeOrder
internal inline fun LayoutNode.K() = onZSortedChildrenInvalidated()
internal inline fun LayoutNode.z() = invalidateLayer()

// NodeCoordinator: D0() = measureResult, E(constraints) = measure; MeasureResult: i() = placeChildren
internal inline fun NodeCoordinator.D0(): MeasureResult = measureResult
internal inline fun NodeCoordinator.E(constraints: Long): Placeable = measure(Constraints(constraints))
internal inline fun MeasureResult.i() = placeChildren()
