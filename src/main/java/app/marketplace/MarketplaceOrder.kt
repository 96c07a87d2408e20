package app.marketplace

/** The device screens name a customer's marketplace order (its lines come from one store) MarketplaceOrder. */
typealias MarketplaceOrder = OrderDto
