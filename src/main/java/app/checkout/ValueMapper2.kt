/*
 * Maps a value to a key by kind: kind 1 gives a product's id, and kind 2 gives a map point's id,
 * latitude and longitude joined by underscores. Any other kind returns Unit.
 */
package app.checkout

class ValueMapper2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> (value as app.marketplace.ProductDto).id
        2 -> (value as StoreMapPoint).let { "${it.id}_${it.lat}_${it.lng}" }
        else -> Unit
    }

    companion object {
        val STRING_NOOP: ValueMapper2 = ValueMapper2(0)
        val ID_SELECTOR: ValueMapper2 = ValueMapper2(1)
        val KEY_FORMATTER: ValueMapper2 = ValueMapper2(2)
        val STRING_NOOP_ALT: ValueMapper2 = ValueMapper2(3)
    }
}
