package components

import app.marketplace.ProductDto

/** A lazy list's key function in compiled form: kind 18 keys the catalog's products by id. */
class ItemKeys(private val kind: Int, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        18 -> (items[index] as ProductDto).id
        else -> throw IllegalArgumentException("ItemKeys has no kind $kind")
    }
}
