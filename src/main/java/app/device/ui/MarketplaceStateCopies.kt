package app.device.ui

import app.checkout.MarketplaceUiState
import app.marketplace.ProductDto

// DeviceListCallbacks' state variants (8 to 13) hand a loaded list to the marketplace state:
// "items" are its products, "results" the products found by a search.

internal fun MarketplaceUiState.copy(items: ArrayList<Any?>): MarketplaceUiState =
    copy(products = items.filterIsInstance<ProductDto>())

internal fun MarketplaceUiState.copy(results: Collection<Any?>): MarketplaceUiState =
    copy(searchResultProducts = results.filterIsInstance<ProductDto>())
