package app.checkout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.marketplace.MarketplaceCartLine
import app.marketplace.OrderDto

/**
 * The cart tab (tab 3 of the customer workspace): the cart grouped by store (CartScreen) in a
 * Scaffold. onOpenMarketplace is the empty cart's button, onOpenOrder opens an unpaid order and
 * onOpenProduct a cart line's product; onContinueShopping and onOpenProfile are the checkout
 * result's way back to the catalog and to the orders in the profile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderSheet(
    viewModel: CartViewModel,
    onOpenMarketplace: () -> Unit,
    onContinueShopping: () -> Unit,
    onOpenProfile: () -> Unit,
    onOpenOrder: (String) -> Unit,
    onOpenProduct: (String) -> Unit,
) {
    // The saved cart is read again each time the tab opens (a repeated order writes it from the profile).
    LaunchedEffect(Unit) { viewModel.loadCart() }
    val state = viewModel.state
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // The store group whose checkout is open, null while none is.
    val checkoutGroup = remember { mutableStateOf<Any?>(null) }
    // "Оформить заказ" puts its store group here: the checkout takes the cart's place until closed.
    (checkoutGroup.value as? CartGroup)?.let { return CheckoutScreen(viewModel, it) { checkoutGroup.value = null } }
    val groups = ArrayList<Any?>(
        state.cartItems.groupBy { it.storeId }.map { (storeId, lines) -> CartGroup(viewModel.findStore(storeId), lines) }
    )
    val content = CartScreen(
        groups,
        onOpenMarketplace,
        !state.isLoading,
        state.unpaidPendingOrders,
        checkoutGroup,
        CartItemLambda(viewModel, 0),
        CartItemLambda(viewModel, 1),
        StateUpdateLambda(sheetState, scope, { checkoutGroup.value = null }, 22),
        { line -> onOpenProduct((line as MarketplaceCartLine).productId) },
        { order -> onOpenOrder((order as OrderDto).id) },
        viewModel::setQuantity,
    )
    Scaffold { padding -> content(padding, currentComposer, 0) }
}

private val orderSheet: @Composable (CartViewModel, () -> Unit, () -> Unit, () -> Unit, (String) -> Unit, (String) -> Unit) -> Unit =
    ::OrderSheet

/** OrderSheet in compiled form: (view model, five callbacks, composer, changed, defaults). */
@JvmName("OrderSheetCompiled")
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun OrderSheet(
    viewModel: CartViewModel,
    onOpenMarketplace: () -> Unit,
    onContinueShopping: () -> Unit,
    onOpenProfile: () -> Unit,
    onOpenOrder: (String) -> Unit,
    onOpenProduct: (String) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (orderSheet as (CartViewModel, () -> Unit, () -> Unit, () -> Unit, (String) -> Unit, (String) -> Unit, Composer, Int) -> Unit)(
        viewModel, onOpenMarketplace, onContinueShopping, onOpenProfile, onOpenOrder, onOpenProduct, composer, changed,
    )
}
