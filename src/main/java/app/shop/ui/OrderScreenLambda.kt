/*
 * Holds every argument of a dashboardScreen call so the dashboard can be rendered later from a
 * stored two-argument composable function. invoke forwards all of them with the supplied composer
 * and the two stored flag masks.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.marketplace.StoreAdminDashboardDto
import app.marketplace.StoreDto

class OrderScreenLambda(
    private val stores: List<*>,
    private val storeName: String?,
    private val onStoreSelect: (String) -> Unit,
    private val storeInfo: StoreDto?,
    private val orderState: StoreAdminDashboardDto?,
    private val orderId: String?,
    private val cartState: QueryChangeHandler,
    private val cartItems: List<*>,
    private val prices: Map<*, *>,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onAction: (String) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The first mask gets its lowest bit set before it goes through updateChangedFlags, while
        // the defaults mask goes through updateChangedFlags as stored.
        dashboardScreen(stores, storeName, onStoreSelect, storeInfo, orderState, orderId, cartState, cartItems, prices, onConfirm, onCancel, onRetry, onDismiss, onAction, p1, updateChangedFlags(changedFlags or 1), updateChangedFlags(defaultFlags))
    }
}
