package app.marketplace

/** The cart line under the name the cart and search screens use. */
typealias CartItem = MarketplaceCartLine
