package app.shop.ui

import androidx.compose.runtime.MutableIntState
import app.marketplace.MarketplaceApi
import app.marketplace.OrderDto

// The names the store admin's new-order handler (OrderSubmitCoroutine) reads.

/** The order an event names, to find its store. */
suspend fun MarketplaceApi.lookupStoreOrder(orderId: String): OrderDto = getOrder(orderId)

val OrderDto.storeName: String get() = storeId

fun triggerRefresh(state: MutableIntState, value: Int) = ShopScreens.triggerRefresh(state, value)
