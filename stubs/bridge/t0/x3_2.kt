package t0

import androidx.compose.runtime.RecomposeScopeImpl

/**
 * t0.x3_2 = material3's FadeInFadeOutState, the animation state of SnackbarHost's fade-in/fade-out (the
 * library class is private to its file, so this stands for it): a = the current key, b = the animated
 * items, c = the scope that is invalidated when an item leaves.
 */
internal class x3_2 {
    @JvmField var a: Any? = null
    @JvmField val b: MutableList<Item> = ArrayList()
    @JvmField var c: RecomposeScopeImpl? = null

    /** One animated item (FadeInFadeOutAnimationItem): its key. */
    class Item(@JvmField val key: Any?)
}

/** t0.a8_2 = FadeInFadeOutWithScale's item predicate: kind 1 matches the items whose key is [key]. */
internal class a8_2(private val key: Any?, private val kind: Int) : (x3_2.Item) -> Boolean {
    override fun invoke(item: x3_2.Item): Boolean = kind == 1 && item.key == key
}
