package app.shop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.device.ui.OrderDocumentInfo
import app.marketplace.CategoryDto
import app.marketplace.MarketplaceRepository
import app.marketplace.ProductDto
import app.marketplace.StoreAdminDashboardDto
import app.marketplace.StoreDto
import androidx.navigation.NavHostController

/** What the store admin's dashboard shows and the callbacks it offers. */
internal class DashboardArgs(
    val stores: List<*>,
    val selectedStoreId: String?,
    val onStoreSelect: (String) -> Unit,
    val store: StoreDto?,
    val dashboard: StoreAdminDashboardDto?,
    val period: String?,
    val onPeriodChange: (String) -> Unit,
    val orders: List<*>,
    val totals: Map<*, *>,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val onAllSales: () -> Unit,
    val onAllProducts: () -> Unit,
    val onOpenOrder: (String) -> Unit,
)

/** A kopeck total as the dashboard shows it; a missing one as a dash. */
internal fun formatKopecks(kopecks: Any?): String =
    if (kopecks is Long) ShopScreens.formatAmount(kopecks / 100.0) else "—"

@Composable
private fun SectionTitle(text: String) = ShopScreens.sectionHeader(text, 17f, currentComposer, 0)

@Composable
private fun DashboardContent(args: DashboardArgs) {
    val summary = args.dashboard
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ShopScreens.sectionCard(args.stores, args.selectedStoreId ?: args.store?.id ?: "", args.onStoreSelect, currentComposer, 0)
        ShopScreens.sectionHeader(args.store?.name ?: "Магазин", 22f, currentComposer, 0)
        ShopScreens.PeriodSelector(args.period ?: "", args.onPeriodChange, currentComposer, 0)
        Row(modifier = Modifier.fillMaxWidth()) {
            ShopScreens.MetricCell("Выручка", ShopScreens.formatAmount(summary?.current?.gmv), Modifier.weight(1f), currentComposer, 0)
            ShopScreens.MetricCell("Заказы", (summary?.current?.orders ?: 0).toString(), Modifier.weight(1f), currentComposer, 0)
            ShopScreens.MetricCell("Средний чек", ShopScreens.formatAmount(summary?.aov), Modifier.weight(1f), currentComposer, 0)
        }
        ShopScreens.SalesChart(
            summary?.series.orEmpty().map { it.gmv ?: 0.0 },
            Modifier.fillMaxWidth().height(120.dp),
            currentComposer,
            0,
        )
        TextButton(onClick = args.onAllSales) { Text("Все продажи") }
        SectionTitle("Популярные товары")
        for (product in summary?.topProducts.orEmpty()) {
            ShopScreens.productSummary(product, ShopScreens.formatAmount(product.revenue), currentComposer, 0)
        }
        TextButton(onClick = args.onAllProducts) { Text("Все товары") }
        SectionTitle("Последние заказы")
        val orders = args.orders.filterIsInstance<OrderDocumentInfo>()
        if (orders.isEmpty()) {
            Text("Заказов пока нет", color = ShopScreens.textSecondaryColor, fontSize = 14.sp)
        }
        for (order in orders) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable { args.onOpenOrder(order.id) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("Заказ № " + (order.number ?: order.id), color = ShopScreens.textPrimaryColor, fontSize = 14.sp)
                    Text(order.statusLabel ?: order.status ?: "", color = ShopScreens.textSecondaryColor, fontSize = 12.sp)
                }
                Text(formatKopecks(args.totals[order.id]), color = ShopScreens.textPrimaryColor, fontSize = 14.sp)
            }
            // The newest order that waits for the store is accepted or rejected here (the workspace's dialogs).
            if (order === orders.firstOrNull { it.status == "pending" }) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = args.onConfirm) { acceptButton() }
                    TextButton(onClick = args.onCancel) { rejectButton() }
                }
            }
        }
    }
}

@Composable
private fun SalesSummaryContent(summary: StoreAdminDashboardDto?, period: String, onPeriodChange: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ShopScreens.sectionHeader("Продажи", 22f, currentComposer, 0)
        ShopScreens.PeriodSelector(period, onPeriodChange, currentComposer, 0)
        Text("Общие продажи", color = ShopScreens.textSecondaryColor, fontSize = 13.sp)
        Text(ShopScreens.formatAmount(summary?.current?.gmv), color = ShopScreens.textPrimaryColor, fontSize = 32.sp)
        ShopScreens.formatDelta(summary?.deltas?.gmv)?.let { (text, color) ->
            Text("$text к прошлому периоду", color = color, fontSize = 12.sp)
        }
        ShopScreens.SalesChart(
            summary?.series.orEmpty().map { it.gmv ?: 0.0 },
            Modifier.fillMaxWidth().height(160.dp),
            currentComposer,
            0,
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            ShopScreens.MetricCell("Выплата магазину", ShopScreens.formatAmount(summary?.current?.storePayout), Modifier.weight(1f), currentComposer, 0)
            ShopScreens.MetricCell("Комиссия", ShopScreens.formatAmount(summary?.current?.platformRevenue), Modifier.weight(1f), currentComposer, 0)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProductsContent(repository: MarketplaceRepository, storeId: String?) {
    var products by remember(storeId) { mutableStateOf<List<ProductDto>?>(null) }
    var error by remember(storeId) { mutableStateOf<String?>(null) }
    // Raised after a product is saved, so the list is loaded again.
    var reload by remember { mutableStateOf(0) }
    LaunchedEffect(storeId, reload) {
        runCatching { repository.api.getStoreProducts(storeId, null, 100, 1) }
            .onSuccess { products = it.products; error = null }
            .onFailure { error = it.message ?: "Не удалось загрузить товары" }
    }
    // The new product's form: its fields, the picked photos (JPEG, as the upload sends them) and the category.
    val scope = rememberCoroutineScope()
    var adding by remember { mutableStateOf(false) }
    val name = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val price = remember { mutableStateOf("") }
    val stock = remember { mutableStateOf("") }
    val category = remember { mutableStateOf("") }
    val formError = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val imageUrls = remember { mutableStateOf<List<String>>(emptyList()) }
    val pendingImages = remember { mutableStateOf<List<PendingProductImage>>(emptyList()) }
    val available = remember { mutableStateOf(true) }
    var categories by remember { mutableStateOf<List<CategoryDto>>(emptyList()) }
    LaunchedEffect(Unit) {
        runCatching { repository.api.getCategories() }
            .onSuccess { categories = it }
            .onFailure { formError.value = it.message ?: "Не удалось загрузить категории" }
    }
    // A tapped product opens in the first commit's product sheet (edit with photos, delete); both close it and reload.
    var editing by remember { mutableStateOf<ProductDto?>(null) }
    editing?.let { product ->
        val done: () -> Unit = { editing = null; reload++ }
        val sheet = remember(product) {
            ModalSheetContent(
                { editing = null }, mutableStateOf(listOfNotNull(product.mainImage?.ifBlank { null }) + product.images),
                mutableStateOf(emptyList()), mutableStateOf(false), mutableStateOf(null), mutableStateOf(product.name),
                mutableStateOf(product.description), mutableStateOf(product.price.toString().removeSuffix(".0")),
                mutableStateOf(product.stockQuantity.toString()), mutableStateOf(product.isAvailable), scope, repository, product, done, done,
            )
        }
        ModalBottomSheet(onDismissRequest = { editing = null }) { sheet(this) }
    }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ShopScreens.sectionHeader("Товары", 22f, currentComposer, 0)
        if (adding) {
            for ((field, label) in listOf(name to ShopScreenLambda.screen7, description to ShopScreenLambda.screen8, price to ShopScreenLambda.screen10, stock to ShopScreenLambda.screen11)) {
                OutlinedTextField(field.value, { field.value = it }, Modifier.fillMaxWidth(), label = { label() })
            }
            ShopScreenLambda.screen16()
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (c in categories) FilterChip(category.value == c.id, { category.value = c.id }, { Text(c.name) })
            }
            ShopScreens.photoPicker(imageUrls.value, pendingImages.value, saving.value, { imageUrls.value = it }, { pendingImages.value = it }, { formError.value = it })
            formError.value?.let { Text(it, color = ShopScreens.errorColor) }
            val submit = SubmitOrderAction(
                scope, price, stock, name, category, formError, saving, repository, storeId.orEmpty(), imageUrls,
                pendingImages, description, available, { adding = false; reload++ },
            )
            Button(onClick = { submit() }, enabled = !saving.value) { Text("Сохранить") }
        } else {
            TextButton(onClick = { adding = true }) { Text("Добавить товар") }
        }
        val list = products
        when {
            error != null -> Text(error ?: "", color = ShopScreens.errorColor)
            list == null -> CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            list.isEmpty() -> Text("Товаров пока нет", color = ShopScreens.textSecondaryColor)
            else -> for (product in list) {
                Row(modifier = Modifier.fillMaxWidth().clickable { editing = product }.padding(vertical = 6.dp)) {
                    Text(product.name, modifier = Modifier.weight(1f), color = ShopScreens.textPrimaryColor, fontSize = 14.sp)
                    Text(ShopScreens.formatAmount(product.price), color = ShopScreens.textPrimaryColor, fontSize = 14.sp)
                }
            }
        }
    }
}

private val dashboardContent: @Composable (DashboardArgs) -> Unit = ::DashboardContent
private val salesSummaryContent: @Composable (StoreAdminDashboardDto?, String, (String) -> Unit) -> Unit = ::SalesSummaryContent
private val productsContent: @Composable (MarketplaceRepository, String?) -> Unit = ::ProductsContent

/**
 * The store admin's dashboard in compiled form: store chips, period, totals, chart, top products
 * and the latest orders (a tap opens the order). [onConfirm] and [onCancel] ("Принять" and
 * "Отклонить" on the newest pending order) raise the dialogs' flags of the workspace.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun dashboardScreen(
    stores: List<*>,
    selectedStoreId: String?,
    onStoreSelect: (String) -> Unit,
    store: StoreDto?,
    dashboard: StoreAdminDashboardDto?,
    period: String?,
    onPeriodChange: (String) -> Unit,
    orders: List<*>,
    totals: Map<*, *>,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onAllSales: () -> Unit,
    onAllProducts: () -> Unit,
    onOpenOrder: (String) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
) = (dashboardContent as (DashboardArgs, Composer, Int) -> Unit)(
    DashboardArgs(
        stores, selectedStoreId, onStoreSelect, store, dashboard, period, onPeriodChange, orders, totals,
        onConfirm, onCancel, onAllSales, onAllProducts, onOpenOrder,
    ),
    composer,
    0,
)

/** The sales summary tab in compiled form. */
@Suppress("UNCHECKED_CAST")
fun salesSummary(summary: StoreAdminDashboardDto?, period: String, onPeriodChange: (String) -> Unit, composer: Composer, changed: Int) =
    (salesSummaryContent as (StoreAdminDashboardDto?, String, (String) -> Unit, Composer, Int) -> Unit)(
        summary, period, onPeriodChange, composer, 0,
    )

/** The products tab in compiled form: the selected store's products with their prices, and the form that adds one. */
@Suppress("UNCHECKED_CAST")
fun productsScreen(repository: MarketplaceRepository, storeId: String?, composer: Composer, changed: Int) =
    (productsContent as (MarketplaceRepository, String?, Composer, Int) -> Unit)(repository, storeId, composer, 0)

/** What the store orders tab shows and the callbacks it offers. */
internal class StoreOrdersArgs(
    val navController: NavHostController,
    val repository: MarketplaceRepository,
    val selectedStoreId: String?,
    val stores: List<StoreDto>,
    val onStoreSelect: (String) -> Unit,
    val onStoreSearch: (String) -> Unit,
    val selectedOrderId: String?,
    val onCloseOrder: () -> Unit,
    val refreshCount: Int,
)

/** The store chips over the first commit's orders (OrderFormContent: the list and an order's details). */
@Composable
private fun StoreOrdersContent(args: StoreOrdersArgs) {
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        ShopScreens.sectionCard(args.stores, args.selectedStoreId ?: "", args.onStoreSearch, currentComposer, 0)
        val refresh = LocalStoreRefresh.current
        OrderFormContent(
            args.navController, args.repository, args.selectedOrderId.orEmpty(), orderFilters.map { it.first }, args.onStoreSelect,
            refresh, args.selectedStoreId.orEmpty(), args.onCloseOrder, args.refreshCount,
        )()
    }
}

private val storeOrdersContent: @Composable (StoreOrdersArgs) -> Unit = ::StoreOrdersContent

/**
 * The store orders tab in compiled form: the store chips ([onStoreSearch] selects and reloads),
 * the store's orders (a tap opens one), and the order [selectedOrderId] opened from the dashboard
 * ([onCloseOrder] clears it once it is open). [onStoreSelect] only changes the selection; the chips use the reloading one.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun storeOrdersScreen(
    navController: NavHostController,
    repository: MarketplaceRepository,
    selectedStoreId: String?,
    stores: List<StoreDto>,
    onStoreSelect: (String) -> Unit,
    onStoreSearch: (String) -> Unit,
    selectedOrderId: String?,
    onCloseOrder: () -> Unit,
    refreshCount: Int,
    composer: Composer,
    changed: Int,
) = (storeOrdersContent as (StoreOrdersArgs, Composer, Int) -> Unit)(
    StoreOrdersArgs(navController, repository, selectedStoreId, stores, onStoreSelect, onStoreSearch, selectedOrderId, onCloseOrder, refreshCount),
    composer,
    0,
)
