// Members of compose-ui's accessibility delegate under the names the i2 files call (the scroll
// event scheduling). Private members are reached by reflection.
package i2

import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo
import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

private typealias Delegate = AndroidComposeViewAccessibilityDelegateCompat

private fun field(name: String) = Delegate::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun method(name: String, vararg types: Class<*>) =
    Delegate::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

// ScrollObservationScope: a = semanticsNodeId, c / d = oldXValue / oldYValue, e / f = the horizontal / vertical range
internal val ScrollObservationScope.a: Int get() = semanticsNodeId
internal var ScrollObservationScope.c: Float?
    get() = oldXValue
    set(value) { oldXValue = value }
internal var ScrollObservationScope.d: Float?
    get() = oldYValue
    set(value) { oldYValue = value }
internal val ScrollObservationScope.e: ScrollAxisRange? get() = horizontalScrollAxisRange
internal val ScrollObservationScope.f: ScrollAxisRange? get() = verticalScrollAxisRange

// ScrollAxisRange.a = value
internal val ScrollAxisRange.a: () -> Float get() = value

// The delegate: d = view, n = focusedVirtualViewId, o = currentlyFocusedANI, q / r = the pending
// horizontal / vertical scroll events, u() = currentSemanticsNodes, A = notifySubtreeAccessibilityStateChangedIfNeeded,
// F = semanticsNodeIdToAccessibilityVirtualNodeId, l = boundsInScreen
internal val Delegate.d: AndroidComposeView get() = view
internal val Delegate.n: Int get() = field("focusedVirtualViewId").getInt(this)
internal val Delegate.o: AccessibilityNodeInfoCompat? get() = field("currentlyFocusedANI").get(this) as AccessibilityNodeInfoCompat?
@Suppress("UNCHECKED_CAST")
internal val Delegate.q: MutableIntObjectMap<ScrollAxisRange>
    get() = field("pendingHorizontalScrollEvents").get(this) as MutableIntObjectMap<ScrollAxisRange>
@Suppress("UNCHECKED_CAST")
internal val Delegate.r: MutableIntObjectMap<ScrollAxisRange>
    get() = field("pendingVerticalScrollEvents").get(this) as MutableIntObjectMap<ScrollAxisRange>
@Suppress("UNCHECKED_CAST")
internal fun Delegate.u(): IntObjectMap<SemanticsNodeWithAdjustedBounds> =
    method("getCurrentSemanticsNodes").invoke(this) as IntObjectMap<SemanticsNodeWithAdjustedBounds>
internal fun Delegate.A(layoutNode: LayoutNode) {
    method("notifySubtreeAccessibilityStateChangedIfNeeded", LayoutNode::class.java).invoke(this, layoutNode)
}
internal fun Delegate.F(id: Int): Int =
    method("semanticsNodeIdToAccessibilityVirtualNodeId", Int::class.javaPrimitiveType!!).invoke(this, id) as Int
internal fun Delegate.l(node: SemanticsNodeWithAdjustedBounds): Rect =
    method("boundsInScreen", SemanticsNodeWithAdjustedBounds::class.java).invoke(this, node) as Rect

// IntObjectMap.f = get, MutableIntObjectMap.i = set
internal fun <V> IntObjectMap<V>.f(key: Int): V? = get(key)
internal fun <V> MutableIntObjectMap<V>.i(key: Int, value: V) = set(key, value)

// AccessibilityNodeInfoCompat.a = the wrapped AccessibilityNodeInfo
internal val AccessibilityNodeInfoCompat.a: AccessibilityNodeInfo get() = unwrap()

// SemanticsNodeWithAdjustedBounds.a = semanticsNode, SemanticsNode.c = layoutNode
internal val SemanticsNodeWithAdjustedBounds.a: SemanticsNode get() = semanticsNode
internal val SemanticsNode.c: LayoutNode get() = layoutNode
