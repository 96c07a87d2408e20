package g1

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * g1.f_2 = SaveableStateHolderImpl.RegistryHolder (private in the library, so written out here):
 * the registry of one key; a(map) saves its state into the map, or drops the key when there is
 * nothing to save.
 */
class f_2(@JvmField val key: Any?, @JvmField val registry: SaveableStateRegistry) {
    @JvmField var shouldSave: Boolean = true

    fun a(map: MutableMap<Any?, Map<String, List<Any?>>>) {
        if (shouldSave) {
            val saved = registry.performSave()
            if (saved.isEmpty()) map.remove(key) else map[key] = saved
        }
    }
}
