package app.shop

/** Sets a cart line's quantity. */
fun interface QuantityAction {
    fun invoke(itemId: String, quantity: Int)
}
