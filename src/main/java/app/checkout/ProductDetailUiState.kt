/*
 * Holds loading, error and data fields for the product screen, plus separate review-submission
 * status.
 */
package app.checkout

import app.marketplace.ProductDto
import app.marketplace.StoreDto

/**
 * UI state of the product detail screen.
 */
data class ProductDetailUiState(
    val isLoading: Boolean,
    val error: String?,
    val product: ProductDto?,
    val store: StoreDto?,
    val similarProducts: List<ProductDto>,
    val reviewSubmitting: Boolean,
    val reviewError: String?,
    val reviewSent: Boolean,
) {
    /**
     * Start state: not loading, no error, no data, no review.
     */
    constructor() : this(false, null, null, null, emptyList(), false, null, false)
}
