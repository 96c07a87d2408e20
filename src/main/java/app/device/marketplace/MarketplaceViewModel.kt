package app.device.marketplace

/** The search field's dispatcher names the marketplace view model here. */
typealias MarketplaceViewModel = app.marketplace.MarketplaceViewModel
