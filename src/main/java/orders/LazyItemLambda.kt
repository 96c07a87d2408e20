package orders

import app.marketplace.CheckoutSavedAddress
import kotlin.jvm.internal.Lambda

/**
 * Key (odd kinds 3, 7) and content type (even kinds 4, 8) of a lazy list over [items]. A saved
 * address is keyed by its id; any other item by its position.
 */
class LazyItemLambda(private val kind: Int, private val items: List<*>) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val position = (index as Number).toInt()
        val item = items[position]
        return when (kind) {
            3, 7 -> if (item is CheckoutSavedAddress) "address_" + item.id else position
            4, 8 -> item?.let { it::class.java.name }
            else -> throw IllegalStateException("LazyItemLambda kind $kind")
        }
    }
}
