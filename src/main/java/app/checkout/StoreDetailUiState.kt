/*
 * An immutable snapshot of the store screen, holding the loaded store and products, an error, and
 * the review submission flags.
 */
package app.checkout

import app.marketplace.ProductDto
import app.marketplace.StoreDto

data class StoreDetailUiState(
    val isLoading: Boolean,
    val error: String?,
    val store: StoreDto?,
    val products: List<ProductDto>,
    val reviewSubmitting: Boolean,
    val reviewError: String?,
    val reviewSent: Boolean,
)
