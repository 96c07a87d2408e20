/*
 * Adds a whole block of items to a lazy scope in one call. The count is the list's size, and the
 * two key objects and the LazyItemRenderer are all built over that same list. The kind chooses
 * which key and renderer variants are used, and whether y0 or z0 is called.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.chat.LazyItemRenderer
import app.device.ui.ItemKeyLambda
import kotlin.jvm.internal.Lambda

/**
 * Registers items with a lazy scope. Kinds 0 and any other unlisted value expect a grid scope
 * (d0.i_2), kinds 1 and 2 expect a list scope (LazyListScope), and a mismatch fails the cast.
 */
class LazyListBuilder(
    @JvmField val `$items`: List<*>,
    @JvmField val `$itemContent`: (Any?) -> Unit,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kinds 1 and 2 differ only in their ItemKeyLambda kinds (25/26 versus 27/28) and renderer
     * kind (3 versus 4), and share the -632812321 key. Kind 0 and the fallback both pass 699646206
     * to y0, but take their key objects from ItemKeyLambda 14/15 and GridItemKeys 1/2
     * respectively.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val gridScope = p1 as LazyGridScope
                val items = `$items`
                // An empty list gives size 0, which is still passed to the scope along with the
                // key and renderer objects.
                val size = items.size
                val key = ItemKeyLambda(14, items)
                val contentType = ItemKeyLambda(15, items)
                val renderer = LazyItemRenderer(items, `$itemContent`, 2)
                gridScope.y0(size, key, contentType, f1.a_2(renderer, true, 699646206))
                return Unit
            }
            1 -> {
                val listScope = p1 as LazyListScope
                val items = `$items`
                val size = items.size
                val key = ItemKeyLambda(25, items)
                val contentType = ItemKeyLambda(26, items)
                val renderer = LazyItemRenderer(items, `$itemContent`, 3)
                listScope.z0(size, key, contentType, f1.a_2(renderer, true, -632812321))
                return Unit
            }
            2 -> {
                val listScope = p1 as LazyListScope
                val items = `$items`
                val size = items.size
                val key = ItemKeyLambda(27, items)
                val contentType = ItemKeyLambda(28, items)
                val renderer = LazyItemRenderer(items, `$itemContent`, 4)
                listScope.z0(size, key, contentType, f1.a_2(renderer, true, -632812321))
                return Unit
            }
            else -> {
                val gridScope = p1 as LazyGridScope
                val items = `$items`
                val size = items.size
                val key = GridItemKeys(1, items)
                val contentType = GridItemKeys(2, items)
                val renderer = LazyItemRenderer(items, `$itemContent`, 5)
                gridScope.y0(size, key, contentType, f1.a_2(renderer, true, 699646206))
                return Unit
            }
        }
    }
}
