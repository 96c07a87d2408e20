package app.model

/** A cart line under the name the quantity stepper uses. */
typealias CartItem = app.marketplace.MarketplaceCartLine
