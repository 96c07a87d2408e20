package app.layout

import androidx.compose.runtime.MutableIntState
import app.checkout.CartViewModel

/**
 * The cart tab's "open product" callback (OrderSheet's onOpenProduct): kind 1 keeps the product id
 * as the marketplace's pending product detail and switches the tabs to the marketplace (index 2).
 */
class CartCounterLambda(
    private val kind: Int,
    private val viewModel: CartViewModel,
    private val counter: MutableIntState,
) : (String) -> Unit {
    override fun invoke(productId: String) {
        if (kind == 1) {
            viewModel.uiState.value = viewModel.state.copy(pendingProductDetailId = productId)
            counter.intValue = 2
        }
    }
}
