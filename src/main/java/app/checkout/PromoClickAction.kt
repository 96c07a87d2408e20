package app.checkout

import app.marketplace.ProductDto

/** Click handler that passes the product, or for variant 1 its id, to the callback. */
class PromoClickAction(
    private val onClick: (Any?) -> Unit,
    private val item: ProductDto,
    private val variant: Int,
) : () -> Unit {
    /**
     * Variant 1 passes item.id. Any other value, including 0 or a negative number, passes the
     * whole product.
     */
    override fun invoke() {
        when (variant) {
            1 -> onClick(item.id)
            else -> onClick(item)
        }
    }
}
