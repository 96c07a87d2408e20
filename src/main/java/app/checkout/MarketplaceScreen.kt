package app.checkout

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler

/**
 * The marketplace tab (tab 2 of the customer workspace): the catalog list with pull to refresh
 * (ScreenContentLambda -> PullToRefreshLambda -> CartListBuilder) in a Scaffold. On first show it
 * asks for the location (or uses it when granted), loads the catalog, the banner with the promo
 * blocks, and the unpaid orders.
 */
@Composable
fun MarketplaceScreen(modifier: Modifier = Modifier, viewModel: CartViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current
    val state = viewModel.state
    val listState = rememberLazyListState()
    val refreshing = remember { mutableStateOf(false) }
    // The six states CartListBuilder hands to its sections, each starting empty.
    val selections = remember { List(6) { mutableStateOf<Any?>(null) } }
    // Location, once granted, moves the catalog to the nearby stores (LocationResultCallback).
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        GrantResultHandler(context, viewModel, 0),
    )
    LaunchedEffect(Unit) {
        StateUpdateLambda(context, permissionLauncher, viewModel, 1).invoke()
        viewModel.load()
        ParallelLoader(viewModel, 2)(this)
        ParallelLoader(viewModel, 0)(this)
    }
    val content = ScreenContentLambda(
        state.isLoading,
        viewModel,
        listState,
        state,
        state.promoBlocks,
        state.categories,
        state.products,
        0f,
        refreshing,
        context,
        scope,
        state.cartItems,
        uriHandler,
        selections[0],
        selections[1],
        selections[2],
        selections[3],
        selections[4],
        selections[5],
        state.stores,
    )
    Scaffold(modifier = modifier) { padding -> content(padding, currentComposer, 0) }
}

private val marketplaceScreen: @Composable (Modifier, CartViewModel) -> Unit = ::MarketplaceScreen

/** MarketplaceScreen in compiled form: (modifier, view model, composer, changed, defaults). */
@JvmName("MarketplaceScreenCompiled")
@Suppress("UNCHECKED_CAST")
fun MarketplaceScreen(modifier: Modifier?, viewModel: CartViewModel, composer: Composer, changed: Int, defaults: Int) {
    val m = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    (marketplaceScreen as (Modifier, CartViewModel, Composer, Int) -> Unit)(m, viewModel, composer, changed)
}
