package e0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.setValue

/**
 * e0.z0_2 = foundation's LazySaveableStateHolder (file-private in the library, so written out
 * here): a registry that wraps the parent's and a holder that keeps the state of items scrolled
 * away. c = the keys composed before and disposed since, whose state performSave drops.
 */
class z0_2(private val wrappedRegistry: SaveableStateRegistry) :
    SaveableStateRegistry by wrappedRegistry, SaveableStateHolder {

    constructor(parentRegistry: SaveableStateRegistry?, restoredValues: Map<String, List<Any?>>?) : this(
        SaveableStateRegistry(restoredValues) { parentRegistry?.canBeSaved(it) ?: true }
    )

    var wrappedHolder by mutableStateOf<SaveableStateHolder?>(null)

    @JvmField val c: MutableSet<Any> = mutableSetOf()

    override fun canBeSaved(value: Any): Boolean = wrappedRegistry.canBeSaved(value)

    override fun performSave(): Map<String, List<Any?>> {
        val holder = wrappedHolder
        if (holder != null) {
            c.forEach { holder.removeState(it) }
        }
        return wrappedRegistry.performSave()
    }

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        val holder = requireNotNull(wrappedHolder) { "null wrappedHolder" }
        holder.SaveableStateProvider(key, content)
        DisposableEffect(key) {
            c -= key
            onDispose { c += key }
        }
    }

    override fun removeState(key: Any) {
        val holder = requireNotNull(wrappedHolder) { "null wrappedHolder" }
        holder.removeState(key)
    }
}
