/*
 * Builds the scaffold body for the store admin area: a full-size box, padded by the insets it
 * receives, that shows one screen chosen by selectedTab. All tabs read and write the same shared
 * states (stores, selected store, search text, dashboard info, items and prices), so a change made
 * on one tab shows on the others. invoke casts the composable method reference to the shape that
 * takes a Composer and a changed int. That cast lets the class serve as a Function3 wherever
 * padded composable content is expected.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.device.ui.OrderDocumentInfo
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreAdminDashboardDto
import app.marketplace.StoreDto
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

class StoreOrderContent(
    private val navController: NavHostController,
    private val repository: MarketplaceRepository,
    private val selectedTab: MutableIntState,
    private val storeList: MutableState<List<StoreDto>>,
    private val selectedStore: MutableState<String?>,
    private val orderInfo: MutableState<StoreAdminDashboardDto?>,
    private val searchText: MutableState<String>,
    private val scope: CoroutineScope,
    private val items: MutableState<List<OrderDocumentInfo>>,
    private val prices: MutableState<Map<String, Long>>,
    private val confirmState: MutableState<Boolean>,
    private val cancelState: MutableState<Boolean>,
    private val selectedOrder: MutableState<String?>,
    private val count: MutableState<Int>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Method reference kept as a composable function value, so invoke can call it with an explicit
     * composer.
     */
    private val body: @Composable (PaddingValues) -> Unit = this::content

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) =
        (body as (PaddingValues, Composer, Int) -> Unit)(p1, p2, p3)

    @Composable
    private fun content(p1: PaddingValues) {
        // Composer of the current composition, handed to the screen functions that take it as an
        // argument.
        val p2 = currentComposer
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(p1)
                .background(screenBackground)
        ) {
            // Tab 0 shows dashboardScreen, 1 storeOrdersScreen, 2 salesSummary and 3
            // productsScreen; any other value renders an empty box.
            when (selectedTab.intValue) {
                0 -> {
                    // remember keeps one lambda across recompositions, so the callback's identity
                    // stays stable.
                    val onStoreSelect = remember { { storeId: String -> selectedStore.value = storeId } }
                    // Fall back to the first store when the selected one is not in the list.
                    val store = storeList.value.firstOrNull { it.id == selectedStore.value }
                        ?: storeList.value.firstOrNull()
                    // Example: with stores a and b and selectedStore c, store is a while c is
                    // still passed as the selection. The callbacks set confirmState or
                    // cancelState, switch to tab 2 or 3, or open an order by storing its id and
                    // moving to tab 1.
                    dashboardScreen(
                        storeList.value,
                        selectedStore.value,
                        onStoreSelect,
                        store,
                        orderInfo.value,
                        searchText.value,
                        QueryChangeHandler(
                            searchText,
                            selectedStore,
                            scope,
                            repository,
                            orderInfo,
                            items,
                            prices,
                            1,
                        ),
                        items.value,
                        prices.value,
                        remember { { confirmState.value = true } },
                        remember { { cancelState.value = true } },
                        remember { { selectedTab.intValue = 2 } },
                        remember { { selectedTab.intValue = 3 } },
                        remember {
                            { orderId: String ->
                                selectedOrder.value = orderId
                                selectedTab.intValue = 1
                            }
                        },
                        p2,
                        956338568,
                        3510,
                    )
                }
                // Gets two store callbacks: the first only sets the selected store; the second
                // also reruns searchOrders for that store with the current search text.
                1 -> storeOrdersScreen(
                    navController,
                    repository,
                    selectedStore.value,
                    storeList.value,
                    remember { { storeId: String -> selectedStore.value = storeId } },
                    { storeId: String ->
                        selectedStore.value = storeId
                        searchOrders(scope, repository, orderInfo, items, prices, storeId, searchText.value)
                    },
                    selectedOrder.value,
                    remember { { selectedOrder.value = null } },
                    count.value,
                    p2,
                    12611592,
                )
                // Uses the mode 0 query handler, which writes the same search text and runs the
                // same search as the dashboard's handler.
                2 -> salesSummary(
                    orderInfo.value,
                    searchText.value,
                    QueryChangeHandler(
                        searchText,
                        selectedStore,
                        scope,
                        repository,
                        orderInfo,
                        items,
                        prices,
                        0,
                    ),
                    p2,
                    8,
                )
                // productsScreen gets only the repository and the selected store id, none of the
                // shared order states.
                3 -> productsScreen(repository, selectedStore.value, p2, 0)
                else -> Unit
            }
        }
    }
}
