/*
 * Sends one untyped argument to a SearchViewModel call chosen by mode, casting it to the type that
 * call expects.
 */
package app.checkout

import app.marketplace.ProductDto

internal class ViewModelActionLambda(
    private val mode: Int,
    private val viewModel: SearchViewModel
) : Function1<Any, Any?> {
    override fun invoke(arg: Any): Any? {
        // Modes 0 and 2 return findProduct's result, and modes 1 and 3 return Unit. Any other mode
        // returns a copy of the given CartState with at most five recent searches. A wrong
        // argument type throws ClassCastException.
        return when (mode) {
            0 -> viewModel.findProduct(arg as String)
            1 -> {
                viewModel.removeItem(arg as String)
                Unit
            }
            2 -> viewModel.findProduct(arg as String)
            3 -> {
                viewModel.addToCart(arg as ProductDto)
                Unit
            }
            else -> (arg as CartState).copy(
                recentSearches = viewModel.localStore.recentSearches().take(5)
            )
        }
    }
}
