/*
 * Groups a list of cart items under one store, which may be null.
 */
package app.checkout

import app.marketplace.CartItem
import app.marketplace.StoreDto

internal data class CartGroup(
    val store: StoreDto?,
    val items: List<CartItem>
)
