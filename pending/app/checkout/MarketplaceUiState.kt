package app.checkout

import app.marketplace.HomeBannerDto
import app.marketplace.StoreDto

/**
 * Only the two my-orders fields have defaults. Every other field, nullable ones included, must be
 * passed in each construction.
 */
data class MarketplaceUiState(
    val isLoading: Boolean,
    val error: String?,
    val searchText: String,
    val recentSearches: List<String>,
    val searchSuggestions: List<String>,
    val searchResultProducts: List<*>,
    val searchResultsLoading: Boolean,
    val searchResultsError: String?,
    val categories: List<Category>,
    val stores: List<StoreDto>,
    val allStores: List<StoreDto>,
    val products: List<*>,
    val userLat: Double?,
    val userLng: Double?,
    val cartItems: List<*>,
    val homeBanner: HomeBannerDto,
    val promoBlocks: List<HomePromoBlockDto>,
    val myOrders: List<*>,
    val myOrdersLoading: Boolean = false,
    val myOrdersError: String? = null,
    val unpaidPendingOrders: List<*>,
    val pendingProductDetailId: String?,
)
