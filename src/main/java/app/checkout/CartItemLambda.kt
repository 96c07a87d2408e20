package app.checkout

/**
 * The cart list's per-line and per-store removal: kind 0 drops the cart line with the given id,
 * any other kind drops every line of the store with the given id.
 */
class CartItemLambda(
    private val viewModel: CartViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            0 -> viewModel.removeItem(id)
            else -> viewModel.removeStore(id)
        }
    }
}
