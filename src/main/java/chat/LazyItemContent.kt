/*
 * Draws the engineer card for the item at index in a lazy list, with card flags and action number
 * chosen by variant.
 */
package chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.data.dto.ServiceEngineerDto
import app.ui.CharCase
import app.ui.k1_2

@Composable
fun LazyItemScope.LazyItemContent(
    variant: Int,
    items: ArrayList<ServiceEngineerDto>,
    callback: k1_2,
    index: Int,
) {
    // index must lie within items, or the list access throws.
    val item = items[index]
    when (variant) {
        // Only variant 1 sets the third card flag; variants 0, 1 and any other value build the
        // action with 3, 1 and 2.
        0 -> CharCase.showEngineerCard(item, true, false, ItemClickAction(3, callback, item))
        1 -> CharCase.showEngineerCard(item, true, true, ItemClickAction(1, callback, item))
        else -> CharCase.showEngineerCard(item, true, false, ItemClickAction(2, callback, item))
    }
}
