package app.model

/** The marketplace's home banner under the name the shop state's copy uses (field 15). */
typealias ShopSelection = app.marketplace.HomeBannerDto
