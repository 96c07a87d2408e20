/*
 * Holds screen state that starts as loading, with no error and no products.
 */
package app.checkout

import app.marketplace.OrderDto

data class CategoryDetailUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val products: List<OrderDto> = emptyList(),
)
