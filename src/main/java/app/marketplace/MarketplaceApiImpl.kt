package app.marketplace

// The store-admin screens name the marketplace repository MarketplaceApiImpl (api plus the loads).
typealias MarketplaceApiImpl = MarketplaceRepository
