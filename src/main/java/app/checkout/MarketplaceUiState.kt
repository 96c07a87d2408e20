/*
 * Holds the immutable state of the marketplace screens: search text and results, categories,
 * stores, products, the user's coordinates, banner and promo content, orders and cart lines.
 * Search results and orders each have their own loading and error fields, so they can load or fail
 * without touching the main isLoading and error. Changes produce new instances, through copy or
 * copyWith. items and the CartState alias expose this data under other names.
 */
package app.checkout

import app.marketplace.HomeBannerDto
import app.marketplace.MarketplaceCartLine
import app.marketplace.OrderDto
import app.marketplace.ProductDto
import app.marketplace.PromoBlockDto
import app.marketplace.StoreDto

/**
 * Every field has a default, so the view model starts from the saved cart alone.
 */
data class MarketplaceUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val searchText: String = "",
    val recentSearches: List<String> = emptyList(),
    val searchSuggestions: List<String> = emptyList(),
    val searchResultProducts: List<ProductDto> = emptyList(),
    val searchResultsLoading: Boolean = false,
    val searchResultsError: String? = null,
    val categories: List<String> = emptyList(),
    val stores: List<StoreDto> = emptyList(),
    val allStores: List<StoreDto> = emptyList(),
    val products: List<ProductDto> = emptyList(),
    val userLat: Double? = null,
    val userLng: Double? = null,
    val cartItems: List<MarketplaceCartLine> = emptyList(),
    val bannerLoading: Boolean = false,
    val homeBanner: HomeBannerDto = HomeBannerDto(),
    val promoBlocks: List<PromoBlockDto> = emptyList(),
    val myOrders: List<OrderDto> = emptyList(),
    val myOrdersLoading: Boolean = false,
    val myOrdersError: String? = null,
    val unpaidPendingOrders: List<OrderDto> = emptyList(),
    val pendingProductDetailId: String? = null,
) {
    /** The tab bar counts the cart under this name. */
    val items: List<MarketplaceCartLine> get() = cartItems

    companion object {
        /**
         * The arguments are untyped varargs, so the compiler checks neither their count nor their
         * types here; they go to copyCompiled as one array.
         */
        fun copyWith(state: MarketplaceUiState, vararg args: Any?): MarketplaceUiState = copyCompiled(state, args)
    }
}

/** The search screens name this state CartState. */
typealias CartState = MarketplaceUiState
