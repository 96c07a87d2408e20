package app.checkout

import app.marketplace.HomeBannerDto

/**
 * ShopUiState.copyWith(state, v0, v1, ..., mask): MarketplaceUiState's copy in compiled form, over
 * the state's earlier 22-field form, which had no bannerLoading (fields in MarketplaceUiState's
 * order without it). A set bit i of the mask keeps field i of state, a clear bit takes vi; the
 * values may stop before the last fields when their bits are set.
 */
@Suppress("UNCHECKED_CAST")
internal fun copyCompiled(state: MarketplaceUiState, args: Array<out Any?>): MarketplaceUiState {
    val mask = args.last() as Int
    fun <T> pick(index: Int, current: T): T = if (mask and (1 shl index) != 0) current else args[index] as T
    return state.copy(
        isLoading = pick(0, state.isLoading),
        error = pick(1, state.error),
        searchText = pick(2, state.searchText),
        recentSearches = pick(3, state.recentSearches),
        searchSuggestions = pick(4, state.searchSuggestions),
        searchResultProducts = pick(5, state.searchResultProducts),
        searchResultsLoading = pick(6, state.searchResultsLoading),
        searchResultsError = pick(7, state.searchResultsError),
        categories = pick(8, state.categories),
        stores = pick(9, state.stores),
        allStores = pick(10, state.allStores),
        products = pick(11, state.products),
        userLat = pick(12, state.userLat),
        userLng = pick(13, state.userLng),
        cartItems = pick(14, state.cartItems),
        homeBanner = pick<HomeBannerDto?>(15, state.homeBanner) ?: HomeBannerDto(),
        promoBlocks = pick(16, state.promoBlocks),
        myOrders = pick(17, state.myOrders),
        myOrdersLoading = pick(18, state.myOrdersLoading),
        myOrdersError = pick(19, state.myOrdersError),
        unpaidPendingOrders = pick(20, state.unpaidPendingOrders),
        pendingProductDetailId = pick(21, state.pendingProductDetailId),
    )
}
