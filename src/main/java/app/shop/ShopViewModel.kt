package app.shop

/**
 * The shop screens' view model is the marketplace view model: same state (MarketplaceUiState;
 * ComposeLambdaAction copies it in its earlier 22-field form, see copyWith), updateState,
 * repository and product lists.
 */
typealias ShopViewModel = app.checkout.CartViewModel

typealias ShopUiState = app.checkout.MarketplaceUiState

