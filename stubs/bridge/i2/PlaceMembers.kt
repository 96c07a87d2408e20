// Members of the measure pass's outer-coordinator placement (LayoutNodeLayoutDelegate.MeasurePassDelegate's
// placeOuterCoordinatorBlock) under the names the i2 files call. Private members are reached through
// reflection and compose-ui's synthetic accessors.
package i2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireOwner

// i2.l0_2 = LayoutNodeKt: a(node) = requireOwner
internal object l0_2 {
    fun a(node: LayoutNode): Owner = node.requireOwner()
}

private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).also { it.isAccessible = true }

// LayoutNodeLayoutDelegate: a() = outerCoordinator, a = layoutNode (private)
internal fun LayoutNodeLayoutDelegate.a(): NodeCoordinator = outerCoordinator
internal val LayoutNodeLayoutDelegate.a: LayoutNode
    get() = field(LayoutNodeLayoutDelegate::class.java, "layoutNode").get(this) as LayoutNode

// NodeCoordinator: n = wrappedBy, i = placementScope
internal val NodeCoordinator.n: NodeCoordinator? get() = wrappedBy
internal val NodeCoordinator.i: Placeable.PlacementScope get() = placementScope

// MeasurePassDelegate: A = placeOuterCoordinatorLayerBlock, B = placeOuterCoordinatorPosition (packed IntOffset),
// C = placeOuterCoordinatorZIndex (all private)
@Suppress("UNCHECKED_CAST")
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.A: ((GraphicsLayerScope) -> Unit)?
    get() = field(LayoutNodeLayoutDelegate.MeasurePassDelegate::class.java, "placeOuterCoordinatorLayerBlock").get(this) as ((GraphicsLayerScope) -> Unit)?
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.B: Long get() = field(LayoutNodeLayoutDelegate.MeasurePassDelegate::class.java, "placeOuterCoordinatorPosition").getLong(this)
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.C: Float get() = field(LayoutNodeLayoutDelegate.MeasurePassDelegate::class.java, "placeOuterCoordinatorZIndex").getFloat(this)

// Placeable: e = apparentToRealOffset (protected), q0(position, zIndex, layerBlock) = placeAt (protected)
internal val Placeable.e: Long
    get() = Placeable::class.java.getMethod("access\$getApparentToRealOffset-nOcc-ac", Placeable::class.java)
        .invoke(null, this) as Long

internal fun Placeable.q0(position: Long, zIndex: Float, layerBlock: ((GraphicsLayerScope) -> Unit)?) {
    Placeable::class.java.getMethod(
        "access\$placeAt-f8xVGno", Placeable::class.java, Long::class.javaPrimitiveType,
        Float::class.javaPrimitiveType, Function1::class.java
    ).invoke(null, this, position, zIndex, layerBlock)
}
