package app.checkout

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.marketplace.ProductDto
import app.marketplace.PromoBlockDto
import app.marketplace.StoreDto
import app.navigation.AppNavigator
import app.navigation.PromoDestination
import app.settings.FilterChips
import app.settings.FilterClickHandlers
import android.widget.Toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The marketplace tab (tab 2 of the customer workspace): the catalog list with pull to refresh
 * (ScreenContentLambda -> PullToRefreshLambda -> CartListBuilder) in a Scaffold. On first show it
 * asks for the location (or uses it when granted), loads the catalog, the banner with the promo
 * blocks, and the unpaid orders. A tapped store or product (or the product named by
 * pendingProductDetailId), the search and the store map ("На карте") opened from the top bar, take the list's place until back;
 * a sent search or a chosen category fills the list with what it found.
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
    val searchOpen = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    val suggesting = remember { mutableStateOf<Job?>(null) }
    LaunchedEffect(selections[0].value) {
        val category = selections[0].value as? String ?: return@LaunchedEffect
        runCatching { viewModel.repo.searchProducts(categoryId = category) }.onSuccess { found -> viewModel.update { it.copy(searchResultProducts = found) } }
            .onFailure { e ->
                if (e is CancellationException) throw e
                selections[0].value = null
                Toast.makeText(context, e.message ?: "Ошибка загрузки", Toast.LENGTH_SHORT).show()
            }
    }
    BackHandler(state.searchResultProducts.isNotEmpty()) { selections[0].value = null; viewModel.update { it.copy(searchResultProducts = emptyList()) } }
    val productId = (selections[2].value as? ProductDto)?.id ?: state.pendingProductDetailId
    val store = selections[1].value as? StoreDto
    if (store != null) return StorePage(store, onBack = { selections[1].value = null }, viewModel)
    val mapOpen = remember { mutableStateOf<Any?>(false) }
    if (mapOpen.value == true) return StoreMapPage(state, selections[1]) { mapOpen.value = false }
    if (productId != null) return ProductPage(productId, viewModel, selections[1], selections[2])
    // The promo block handed on by its click (CartItemsSection) shows while the navigator is on its screen, until back.
    (selections[3].value as? PromoBlockDto)?.takeIf { AppNavigator.destination == PromoDestination }?.let {
        return PromoPage(it, viewModel, selections[2]) { selections[3].value = null; AppNavigator.back() }
    }
    if (searchOpen.value) {
        val close = { _: Any? -> searchOpen.value = false }
        val search: (String) -> Unit = { q -> scope.launch { SearchRunner(viewModel, q, 0)(this) } }
        BackHandler { searchOpen.value = false }
        return SearchResultsContent(
            1, rememberScrollState(), emptyList(), viewModel.localStore.recentSearches(), state.searchSuggestions,
            { search(it as String) }, { query.value = it as String }, {}, close, LocalSoftwareKeyboardController.current,
            object : OrderDetailDto { override fun dismiss() = close(null); override fun invoke() = dismiss() },
            search, { q -> suggesting.value?.cancel(); suggesting.value = scope.launch { SearchRunner(viewModel, q, 1)(this) } },
            query, state.categories, { selections[0].value = it },
        )
    }
    val content = ScreenContentLambda(
        state.isLoading,
        viewModel,
        listState,
        state,
        state.promoBlocks,
        state.categories,
        state.searchResultProducts.ifEmpty { state.products },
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
    val topBar = @Composable {
        Row {
            TextButton(onClick = { searchOpen.value = true }) { Text("Поиск товаров") }
            FilterChips.chip("На карте", FilterClickHandlers(0, mapOpen), currentComposer, 0)
        }
    }
    Scaffold(modifier = modifier, topBar = topBar) { padding -> content(padding, currentComposer, 0) }
}

/** The store page (StoreDetailViewModel): about, working hours, delivery, payment methods. */
@Composable
private fun StorePage(store: StoreDto, onBack: () -> Unit, viewModel: CartViewModel) {
    val model = remember { StoreDetailViewModel(viewModel.repo) }
    LaunchedEffect(store.id) { model.selectStore(store.id) }
    BackHandler(onBack = onBack)
    val loaded = model.state.value
    LazyColumn {
        item { Text(loaded.error ?: store.address) }
        loaded.store?.let { s -> items(4) { kind -> with(OrderSectionContent(s, kind)) { Content() } } }
    }
}

/** The product page (ProductDetailsViewModel, ProductContent): its store opens the store page, a similar product its own page. */
@Composable
private fun ProductPage(productId: String, viewModel: CartViewModel, openedStore: MutableState<Any?>, openedProduct: MutableState<Any?>) {
    val model = remember { ProductDetailsViewModel(viewModel.repo) }
    LaunchedEffect(productId) { model.loadStore(productId) }
    val s = model.getState()
    val writing = remember { mutableStateOf(false) }
    val back = { openedProduct.value = null; viewModel.update { it.copy(pendingProductDetailId = null) } }
    BackHandler(onBack = back)
    // The page's bottom bar ("В корзину") lies where the shell's tab bar would cover it.
    app.navigation.NestedScreenEffect()
    ProductContent(
        s.isLoading, s.error, s.product, viewModel.state.cartItems.find { it.productId == productId },
        { s.product?.let(viewModel::addToCart) }, {}, {}, { writing.value = true }, s.store, { openedStore.value = s.store },
        s.similarProducts, { i -> openedProduct.value = s.similarProducts[i] }, remember { mutableIntStateOf(0) },
        s.reviewSent, s.reviewError, s.reviewSubmitting, writing, back, remember { mutableStateOf(false) }, LocalContext.current,
    )
    if (writing.value) {
        val rating = remember { mutableIntStateOf(5) }
        val comment = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { writing.value = false },
            confirmButton = { TextButton(onClick = { writing.value = false; model.updateQuantity(rating.intValue, comment.value) }) { Text("Отправить") } },
            title = { Text("Оценка: ${rating.intValue}") },
            text = {
                Column {
                    Row { (1..5).forEach { i -> TextButton(onClick = { rating.intValue = i }) { Text("★$i") } } }
                    OutlinedTextField(comment.value, { comment.value = it }, label = { Text("Комментарий") })
                }
            },
        )
    }
}

/** The promo screen (PromoScreenContent): the products the block links to (a category or a store), under its title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PromoPage(promo: PromoBlockDto, viewModel: CartViewModel, openedProduct: MutableState<Any?>, onBack: () -> Unit) {
    val found = remember { mutableStateOf<Result<List<ProductDto>>?>(null) }
    val attempt = remember { mutableIntStateOf(0) }
    LaunchedEffect(promo, attempt.intValue) {
        found.value = null
        val target = promo.targetId
        found.value = runCatching { viewModel.repo.searchProducts(categoryId = target.takeIf { promo.linkType == "category" }, storeId = target.takeIf { promo.linkType == "store" }) }
    }
    BackHandler(onBack = onBack)
    val products = found.value?.getOrNull().orEmpty()
    Scaffold { padding ->
        PromoScreenContent(
            padding, promo.title, products, products, found.value == null, found.value?.exceptionOrNull()?.let { it.message ?: "Ошибка загрузки" },
            { attempt.intValue++ }, { openedProduct.value = it }, viewModel::addToCart, onBack, {}, viewModel.state.cartItems.sumOf { it.quantity }, 160.dp,
            remember { mutableStateOf(false) }, remember { mutableStateOf("") }, rememberCoroutineScope(), rememberModalBottomSheetState(),
            remember { mutableStateOf(false) }, remember { mutableStateOf(false) }, remember { mutableStateOf(false) },
        )
    }
}

private val marketplaceScreen: @Composable (Modifier, CartViewModel) -> Unit = ::MarketplaceScreen

/** MarketplaceScreen in compiled form: (modifier, view model, composer, changed, defaults). */
@JvmName("MarketplaceScreenCompiled")
@Suppress("UNCHECKED_CAST")
fun MarketplaceScreen(modifier: Modifier?, viewModel: CartViewModel, composer: Composer, changed: Int, defaults: Int) {
    val m = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    (marketplaceScreen as (Modifier, CartViewModel, Composer, Int) -> Unit)(m, viewModel, composer, changed)
}
