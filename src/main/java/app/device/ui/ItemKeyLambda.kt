package app.device.ui

import app.marketplace.OrderDto

/** Item keys of LazyListBuilder's lists by index: kind 25 the customer's order's id, kind 26 no content type. */
class ItemKeyLambda(private val kind: Int, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val item = items[(index as Number).toInt()]
        return when (kind) {
            25 -> (item as OrderDto).id
            else -> null
        }
    }
}
