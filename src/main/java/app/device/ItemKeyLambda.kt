package app.device

import app.marketplace.OrderDto

/** The order list's item keys by index: kind 4 the order's id, kind 5 no content type. */
class ItemKeyLambda(private val kind: Int, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val item = items[(index as Number).toInt()]
        return when (kind) {
            4 -> (item as OrderDto).id
            else -> null
        }
    }
}
