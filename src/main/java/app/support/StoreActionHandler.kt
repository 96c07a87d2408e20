package app.support

import app.marketplace.StoreDto

/** What a store card does when tapped: it is handed the store. */
typealias StoreActionHandler = (StoreDto) -> Unit
