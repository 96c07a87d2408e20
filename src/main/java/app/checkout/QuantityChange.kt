/*
 * Changes a cart line's quantity by one as a callable handler. It matches lines by id, saves the
 * new list through saveCart and then publishes it to the Compose state. A null item makes the call
 * do nothing.
 */
package app.checkout

import app.marketplace.MarketplaceCache
import app.marketplace.MarketplaceCartLine
import androidx.compose.runtime.MutableState

// direction 0 adds one to the line's quantity; any other value takes one away and drops the line at one
internal class QuantityChange(private val item: MarketplaceCartLine?, private val cartState: MutableState<List<MarketplaceCartLine>>, private val cartStore: MarketplaceCache, private val direction: Int) : () -> Unit {
    override fun invoke() {
        when (direction) {
            0 -> {
                item?.let {
                    val updated = cartState.value.map { line -> if (line.id == it.id) line.copy(quantity = line.quantity + 1) else line }
                    cartStore.saveCart(updated)
                    cartState.value = updated
                }
            }
            else -> {
                item?.let {
                    // Whether to remove or decrement is decided by the quantity on the item
                    // captured at construction, while the decrement itself reads each line's
                    // quantity from the current list. For example, an item quantity of 1 removes
                    // every line with that id.
                    val updated = if (it.quantity <= 1) cartState.value.filter { line -> line.id != it.id }
                        else cartState.value.map { line -> if (line.id == it.id) line.copy(quantity = line.quantity - 1) else line }
                    cartStore.saveCart(updated)
                    cartState.value = updated
                }
            }
        }
    }
}
