package g1

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * g1.a_2 = rememberSaveable's SaveableHolder (file-private in the library, so written out here):
 * a = saver, b = registry, c = key, d = value, e = inputs, f = the registered entry; d() registers
 * the value provider under the key.
 */
class a_2(
    @JvmField var a: Saver<Any?, Any>,
    @JvmField var b: SaveableStateRegistry?,
    @JvmField var c: String,
    @JvmField var d: Any?,
    @JvmField var e: Array<Any?>,
) : SaverScope {
    @JvmField var f: SaveableStateRegistry.Entry? = null

    override fun canBeSaved(value: Any): Boolean = b?.canBeSaved(value) ?: true

    fun d() {
        val registry = b
        require(f == null) { "entry($f) is not null" }
        if (registry != null) {
            f = registry.registerProvider(c) {
                val value = d ?: throw IllegalArgumentException("Value should be initialized")
                with(a) { save(value) }
            }
        }
    }
}
