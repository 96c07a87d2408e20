/*
 * Loads one product together with its store and same-category products into Compose state, and
 * sends reviews for the loaded product. A generation counter lets only the most recent loadStore
 * call write its result, so a slower earlier request cannot overwrite a newer product. State is
 * read and written only through getState and setState.
 */
package app.checkout

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.marketplace.MarketplaceRepository
import kotlinx.coroutines.launch

class ProductDetailsViewModel(val repo: MarketplaceRepository) : ViewModel() {
    private val _state = mutableStateOf(ProductDetailUiState())
    private var loadGeneration = 0

    /**
     * Clears the previous product, store, similar products and review status at once, so nothing
     * from the last product shows while loading. The three requests run one after another, and any
     * failure ends in the error branch.
     */
    fun loadStore(productId: String) {
        val generation = ++loadGeneration
        setState(
            getState().copy(
                isLoading = true,
                error = null,
                product = null,
                store = null,
                similarProducts = emptyList(),
                reviewError = null,
                reviewSent = false
            )
        )

        viewModelScope.launch {
            try {
                val product = repo.fetchProduct(productId)
                val store = repo.api.getStore(product.storeId)
                val related = repo.api.getProducts(
                    category = product.category,
                    city = null,
                    deliveryMode = null,
                    lat = null,
                    lng = null,
                    minPrice = null,
                    maxPrice = null,
                    search = null
                )

                // Keeps products of the same category, compared ignoring case, and drops the
                // product itself.
                val resultProducts = related.products.filter { p -> p.id != product.id && p.category.equals(product.category, ignoreCase = true) }

                // A newer loadStore call has raised the counter, so this stale result is
                // discarded.
                if (generation != loadGeneration) return@launch
                setState(getState().copy(isLoading = false, product = product, store = store, similarProducts = resultProducts, reviewError = null))
            } catch (ex: Exception) {
                if (generation != loadGeneration) return@launch
                setState(getState().copy(isLoading = false, error = ex.message, reviewError = null))
            }
        }
    }

    companion object

    /**
     * Sends a review for the loaded product with both arguments; without a loaded product nothing
     * happens. reviewSubmitting is set before the request and cleared on both outcomes.
     */
    fun updateQuantity(quantity: Int, qtyStore: String) {
        val c = getState().product ?: return
        setState(getState().copy(reviewSubmitting = true, reviewError = null))
        viewModelScope.launch {
            try {
                repo.sendReview(c, quantity, qtyStore)
                setState(getState().copy(reviewSubmitting = false, reviewSent = true))
            } catch (ex: Exception) {
                setState(getState().copy(reviewSubmitting = false, reviewError = ex.message))
            }
        }
    }

    fun setState(newState: ProductDetailUiState) {
        _state.value = newState
    }

    fun getState(): ProductDetailUiState = _state.value
}
