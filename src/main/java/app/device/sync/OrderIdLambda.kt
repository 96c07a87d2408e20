/*
 * Takes an order id, stores it in the shared order state and then moves the counter. Kind 0 asks
 * TabScreen for tab 4, and any other kind calls ShopScreens.triggerRefresh with 1.
 */
package app.device.sync

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.shop.ui.ShopScreens

class OrderIdLambda(
    private val orderState: MutableState<Any?>,
    private val counter: MutableIntState,
    private val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(orderId: String) {
        when (kind) {
            0 -> {
                orderState.value = orderId
                TabScreen.setSelectedTab(counter, 4)
            }
            else -> {
                orderState.value = orderId
                ShopScreens.triggerRefresh(counter, 1)
            }
        }
    }
}
