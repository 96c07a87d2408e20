@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.http

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain

// SwitchLambda variant 21 (ModifierLocalManager.triggerUpdates). Private fields of the library are
// read and written by reflection.

private fun managerField(name: String): java.lang.reflect.Field =
    ModifierLocalManager::class.java.getDeclaredField(name).apply { isAccessible = true }

// ModifierLocalManager: b = inserted, c = insertedLocal, d = removed, e = removedLocal, f = invalidated
internal val ModifierLocalManager.b: MutableVector<BackwardsCompatNode>
    get() = managerField("inserted").get(this) as MutableVector<BackwardsCompatNode>
internal val ModifierLocalManager.c: MutableVector<ModifierLocal<*>>
    get() = managerField("insertedLocal").get(this) as MutableVector<ModifierLocal<*>>
internal val ModifierLocalManager.d: MutableVector<LayoutNode>
    get() = managerField("removed").get(this) as MutableVector<LayoutNode>
internal val ModifierLocalManager.e: MutableVector<ModifierLocal<*>>
    get() = managerField("removedLocal").get(this) as MutableVector<ModifierLocal<*>>
internal var ModifierLocalManager.f: Boolean
    get() = managerField("invalidated").getBoolean(this)
    set(value) = managerField("invalidated").setBoolean(this, value)

// LayoutNode.w = nodes; NodeChain.f = head; BackwardsCompatNode.M0() = updateModifierLocalConsumer
internal val LayoutNode.w: NodeChain get() = nodes
internal val NodeChain.f: Modifier.Node get() = head
internal fun BackwardsCompatNode.M0() = updateModifierLocalConsumer()
