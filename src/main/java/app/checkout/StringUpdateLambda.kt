package app.checkout

/**
 * `(Int, String) -> Unit` callback forwarding both arguments to the view model.
 */
internal class StringUpdateLambda(
    private val target: ProductDetailsViewModel,
    private val kind: Int,
) : (Int, String) -> Unit {
    /**
     * Every kind forwards unchanged, in updateQuantity's own (quantity, id) order.
     */
    override fun invoke(quantity: Int, id: String) {
        when (kind) {
            0 -> target.updateQuantity(quantity, id)
            else -> target.updateQuantity(quantity, id)
        }
    }
}
