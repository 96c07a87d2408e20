package lazyitems

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private val item: @Composable (LazyLayoutItemProvider, Int, Any) -> Unit = { provider, index, key -> provider.Item(index, key) }

/** lazyitems.ItemContentLambda = the content a lazy layout item is saved under: itemProvider.Item(index, key). */
class ItemContentLambda(
    private val index: Int,
    private val itemProvider: LazyLayoutItemProvider,
    private val key: Any?,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (item as (LazyLayoutItemProvider, Int, Any, Composer, Int) -> Unit)(itemProvider, index, key!!, composer, 0)
    }
}
