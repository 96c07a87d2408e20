package e0

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * e0.w0_2(registry, kind) = a merged one-argument lambda; kind 1 is the restore half of
 * LazySaveableStateHolder's saver: a holder over the restored map, under the parent registry.
 */
class w0_2(private val captured: Any?, private val kind: Int) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any? = when (kind) {
        1 -> z0_2(captured as SaveableStateRegistry?, value as Map<String, List<Any?>>)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
