package ordermodel

import app.marketplace.CheckoutSavedAddress

/** What a row of the saved-address list does besides marking the address chosen (ActionHandler kind 17). */
interface OrderListConfig {
    fun onSelect(address: CheckoutSavedAddress)
}
