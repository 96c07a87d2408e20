/*
 * Builds the tabbed main screen: it owns the selected tab index and the cart-related state, and it
 * starts effects that switch tabs. The tab can change from a start tab supplied by IntentHandler,
 * from a pending item id, or from cart updates. Everything is then handed to TabScreenContent
 * under a provided TabBarState. TabBar draws the row of tabs and reports taps through
 * onTabSelected, which writes the same selected index that the effects write.
 */
package app.device.sync

import android.app.Activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.checkout.CartViewModel
import app.checkout.ViewModelFactory2
import app.data.CartRepository
import app.intent.IntentHandler
import app.jobs.AppNavigation

import kotlinx.coroutines.flow.filterNotNull

/**
 * Index selected on first composition, and the value a negative index is reset to.
 */
const val DEFAULT_TAB_INDEX = 0

/**
 * Tint for the selected tab's icon and label; TabUnselectedColor tints all the others.
 */
val TabSelectedColor = Color(0xFF474747)

val TabUnselectedColor = Color(0xFF8E8E93)

@Composable
fun TabScreen(
    navigation: AppNavigation,
    onLogout: () -> Unit,
) {
    val context = LocalContext.current
    // Rebuilt only when the composition's context changes; it is built with the application
    // context, while consumeStartTab later receives the local one.
    val intentHandler = remember(context) { IntentHandler(context.applicationContext) }
    // The factory is only used when no CartViewModel exists yet for the current owner, so the
    // repository instance and arguments matter for that first creation only.
    val viewModel: CartViewModel = viewModel(
        factory = ViewModelFactory2(CartRepository.getInstance(context.applicationContext), 0),
    )

    // Shared by the tab bar, the back handler and the effects below; indices follow the order of
    // the tabs list.
    val selectedTab = remember { mutableIntStateOf(DEFAULT_TAB_INDEX) }
    val openedItemId = remember { mutableStateOf<String?>(null) }
    val cartUpdated = remember { mutableStateOf(false) }

    // Sums quantities, not lines, on every recomposition: items with quantities 2 and 3 give 5,
    // which the cart badge shows.
    var cartCount = 0
    for (line in viewModel.state.items) {
        cartCount += line.quantity
    }

    // Handed down through TabScreenContent so pages can request an item; the snapshotFlow effect
    // below turns it into openedItemId.
    val pendingItemId = remember { mutableStateOf<String?>(null) }

    // Each LaunchedEffect(Unit) starts once when TabScreen enters composition and is cancelled
    // when it leaves; none restart on recomposition.
    LaunchedEffect(Unit) { viewModel.loadCart() }
    LaunchedEffect(Unit) {
        // A null result keeps the current tab; a returned index is written without a range check
        // here.
        intentHandler.consumeStartTab(context)?.let { selectedTab.intValue = it }
    }
    LaunchedEffect(Unit) {
        // Resetting pendingItemId to null after copying it matters because snapshotFlow only emits
        // on a changed value. Setting the same id again later emits only because the value went
        // back to null in between. That null emission is dropped by filterNotNull.
        snapshotFlow { pendingItemId.value }.filterNotNull().collect { itemId ->
            openedItemId.value = itemId
            pendingItemId.value = null
            // Marketplace tab
            selectedTab.intValue = 2
        }
    }
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current index once at start and then on each change, so focus is
        // also cleared once on entry. Nothing happens when the context is not an Activity or no
        // view holds focus.
        snapshotFlow { selectedTab.intValue }.collect {
            (context as? Activity)?.currentFocus?.clearFocus()
        }
    }
    LaunchedEffect(Unit) {
        // Checks the index once on entry; only negative values are reset.
        if (selectedTab.intValue < 0) selectedTab.intValue = DEFAULT_TAB_INDEX
    }
    LaunchedEffect(Unit) {
        // Every emission of cartUpdates sets the flag and selects the cart tab; nothing in this
        // file sets cartUpdated back to false.
        viewModel.cartUpdates.collect {
            cartUpdated.value = true
            // Cart tab
            selectedTab.intValue = 3
        }
    }

    // Rebuilt on each recomposition. The fourth entry, index 3, is the only one with showCartBadge
    // set, and it is the same index that cartUpdates selects.
    val tabs = listOf(
        TabItem("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430", n1.e_2.o(), false),
        TabItem("\u0421\u0435\u0440\u0432\u0438\u0441", n1.k.k(), false),
        TabItem("\u041c\u0430\u0440\u043a\u0435\u0442\u043f\u043b\u0435\u0439\u0441", n0.n0_2.v(), false),
        TabItem("\u041a\u043e\u0440\u0437\u0438\u043d\u0430", n1.a_2.E(), true),
        TabItem("\u041f\u0440\u043e\u0444\u0438\u043b\u044c", n0.n0_2.i(), false),
    )

    // Kept across recompositions and provided through LocalTabBarState, so composables inside
    // TabScreenContent reach this same instance; TabScreenContent reads its hidden flag.
    val tabBarState = remember { TabBarState() }

    CompositionLocalProvider(LocalTabBarState provides tabBarState) {
        TabScreenContent(
            selectedTab = selectedTab,
            tabBarState = tabBarState,
            tabs = tabs,
            cartCount = cartCount,
            navigation = navigation,
            viewModel = viewModel,
            onLogout = onLogout,
            openedItemId = openedItemId,
            cartUpdated = cartUpdated,
            pendingItemId = pendingItemId,
        )
    }
}

/**
 * Draws the tab row inside a rounded, nearly opaque white card; a tap only reports the tab's
 * index, and the caller updates the selection.
 */
@Composable
fun TabBar(
    modifier: Modifier,
    tabs: List<TabItem>,
    selectedIndex: Int,
    cartCount: Int,
    onTabSelected: (Int) -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(28.dp),
        color = Color.White.copy(alpha = 0.96f),
        tonalElevation = 0.dp,
        shadowElevation = 10.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(TabBarHeight),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            tabs.forEachIndexed { index, tab ->
                val color = if (index == selectedIndex) TabSelectedColor else TabUnselectedColor
                // weight(1f) gives every tab an equal share of the row, and the whole column (icon
                // and label) is the click target.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onTabSelected(index) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    BadgedBox(
                        badge = {
                            if (tab.showCartBadge && cartCount > 0) {
                                Badge { Text(cartCount.toString()) }
                            }
                        },
                    ) {
                        // The label doubles as the icon's content description.
                        Icon(tab.icon, contentDescription = tab.label, tint = color)
                    }
                    Text(tab.label, color = color, fontSize = 10.sp)
                }
            }
        }
    }
}
