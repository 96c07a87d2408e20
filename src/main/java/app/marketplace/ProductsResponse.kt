package app.marketplace

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to an empty product list and null pagination.
 */
@Serializable
data class ProductsResponse(
    val products: List<ProductDto> = emptyList(),
    val pagination: PaginationDto? = null,
) {
    /** The same list as [products] (not serialized: no backing field). */
    val items: List<ProductDto> get() = products
}
