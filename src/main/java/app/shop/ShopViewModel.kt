package app.shop

/**
 * The shop screens' view model is the marketplace view model: same state (MarketplaceUiState, 23
 * fields, copy mask 4194199 in ComposeLambdaAction), updateState, repository and product lists.
 */
typealias ShopViewModel = app.checkout.CartViewModel

typealias ShopUiState = app.checkout.MarketplaceUiState
