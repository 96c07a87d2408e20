package app.shop

import app.marketplace.OrderDto
import app.model.CartItem

/** Lazy list keys by index: 10 an order's id, 12 a cart line's id; 11 and 13 no content type. */
class ShopItemLambda(private val kind: Int, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val item = items[(index as Number).toInt()]
        return when (kind) {
            10 -> (item as OrderDto).id
            12 -> (item as CartItem).id
            else -> null
        }
    }
}
