/*
 * Fills a lazy list or resolves a selected store, with kind choosing the branch: kind 0 renders
 * ChatItem rows, kind 1 renders rows through ListContent, and any other kind treats the argument
 * as a store id. The same MutableState acts as an empty-list flag, a selection holder or a lookup
 * result, depending on kind.
 */
package app.chat

import app.device.ui.ListItemKeyMapper
import app.marketplace.StoreDto
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope

class ListContentBuilder(
    private val kind: Int,
    private val items: List<*>,
    private val showEmpty: MutableState<Any?>,
) {
    operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val listScope = arg as LazyListScope
                val list = items
                // showEmpty must hold a non-null Boolean here or the cast throws; the placeholder
                // is added only when the list is empty and the flag is false.
                if (list.isEmpty() && !(showEmpty.value as Boolean)) {
                    c0.j.y0(listScope, null, ChatComposables.emptyListItem, 3)
                }
                val size = list.size
                val keyMapper = ListItemKeyMapper(10, list)
                val typeMapper = ListItemKeyMapper(11, list)
                val itemContent = ChatItemContent(list as List<ChatItem>).content
                listScope.z0(size, keyMapper, typeMapper, f1.a_2(itemContent, true, -632812321))
            }
            1 -> {
                val listScope = arg as LazyListScope
                val list = items
                val size = list.size
                val keyMapper = ListItemKeyMapper(16, list)
                val typeMapper = ListItemKeyMapper(17, list)
                val rowContent = ListContent(items = list, selection = showEmpty, variant = 2)
                listScope.z0(size, keyMapper, typeMapper, f1.a_2(@Composable { scope: LazyItemScope, index: Int -> rowContent(scope, index) }, true, -632812321))
            }
            else -> {
                val id = arg as String
                // Every item must be a StoreDto; with no match, showEmpty is set to null.
                val match = items.firstOrNull { (it as StoreDto).id == id }
                showEmpty.value = match
            }
        }
    }
}
