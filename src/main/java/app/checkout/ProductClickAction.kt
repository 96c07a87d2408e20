package app.checkout

import androidx.compose.runtime.MutableState
import app.marketplace.ProductDto

/** Kind 0: a product card's tap puts the product into the list's selection (the product page opens). */
class ProductClickAction(private val product: ProductDto, private val selection: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        selection.value = product
    }
}
