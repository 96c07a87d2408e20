// Members of material3's internal AnchoredDraggableState (trySnapTo's body) and of the accessibility
// state Listener (unregister) under the names the i2 files call. Private members are reached through
// compose's synthetic accessors and reflection.
package i2

import android.view.accessibility.AccessibilityManager
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors

private val stateClass = AnchoredDraggableState::class.java

// AnchoredDraggableState: o = anchoredDragScope, d() = anchors, h(target) = setDragTarget,
// g(value) = setCurrentValue
internal val AnchoredDraggableState<Any?>.o: AnchoredDragScope
    get() = stateClass.getMethod("access\$getAnchoredDragScope\$p", stateClass).invoke(null, this) as AnchoredDragScope
internal fun AnchoredDraggableState<Any?>.d(): DraggableAnchors<Any?> = anchors
internal fun AnchoredDraggableState<Any?>.h(target: Any?) {
    stateClass.getMethod("access\$setDragTarget", stateClass, Any::class.java).invoke(null, this, target)
}
internal fun AnchoredDraggableState<Any?>.g(value: Any?) {
    stateClass.getMethod("access\$setCurrentValue", stateClass, Any::class.java).invoke(null, this, value)
}

// DraggableAnchors.d(value) = positionOf
internal fun DraggableAnchors<Any?>.d(value: Any?): Float = positionOf(value)

// material3's accessibility state Listener (private to its file; seen as the AccessibilityStateChangeListener
// it implements): b = touchExplorationListener, c = switchAccessListener (the API 33 services listener)
private fun AccessibilityManager.AccessibilityStateChangeListener.listenerField(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
internal val AccessibilityManager.AccessibilityStateChangeListener.b: AccessibilityManager.TouchExplorationStateChangeListener?
    get() = listenerField("touchExplorationListener") as AccessibilityManager.TouchExplorationStateChangeListener?
internal val AccessibilityManager.AccessibilityStateChangeListener.c: Any? get() = listenerField("switchAccessListener")

// The cache-draw node's p = block (CacheDrawModifierNodeImpl.getBlock, private class)
@Suppress("UNCHECKED_CAST")
internal val androidx.compose.ui.draw.CacheDrawModifierNode.p:
    (androidx.compose.ui.draw.CacheDrawScope) -> androidx.compose.ui.draw.DrawResult
    get() = javaClass.getMethod("getBlock").apply { isAccessible = true }.invoke(this)
        as (androidx.compose.ui.draw.CacheDrawScope) -> androidx.compose.ui.draw.DrawResult
