package app.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.about.ProfileScreen
import app.auth.AuthViewModel
import app.auth.SecurityNavigationAction
import androidx.activity.compose.BackHandler
import androidx.compose.ui.platform.LocalUriHandler
import app.chat.AnalyticsScreen
import app.chat.ContentLambda
import app.help.SupportScreen
import app.chat.OrderRouteBuilder
import app.chat.ScheduleScreen
import app.device.ui.DeviceStatusLambda
import app.checkout.CartViewModel
import app.checkout.ViewModelFactory2
import app.device.sync.LocalSignIn
import app.device.sync.LocalTabBarState
import app.device.sync.OrderIdLambda
import app.device.sync.PaddedContent
import app.device.sync.TabBar
import app.device.sync.TabBarState
import app.device.sync.TabItem
import app.device.sync.TabScreen
import app.device.control.DeviceTaskCoroutine
import app.di.AppContainer
import app.push.Analytics
import app.shop.ui.ordersScreen
import navigation.PaymentLinks
import navigation.ValveOpenRequests

/**
 * The signed-in shell. The role picks the workspace: the service engineer's, the store admin's,
 * or the customer's five tabs.
 */
@Composable
fun MainScreen(
    isServiceEngineer: Boolean,
    isStoreAdmin: Boolean,
    viewModel: AuthViewModel,
    navController: NavHostController,
) {
    // Leaving the account (logout, deleted account, expired session) signs out (the stored session
    // is cleared) and opens sign-in with an empty back stack.
    val onSignIn = remember(viewModel, navController) { SecurityNavigationAction(viewModel, navController, 1) }
    when {
        isServiceEngineer -> EngineerWorkspace(onSignIn)
        isStoreAdmin -> ordersScreen(onSignIn, currentComposer, 0)
        else -> CustomerTabs(onSignIn)
    }
}

/** The customer's tabs (PaddedContent): 0 devices, 1 service, 2 marketplace, 3 cart, 4 profile. */
@Composable
private fun CustomerTabs(onSignIn: SecurityNavigationAction) {
    val context = LocalContext.current
    val cart: CartViewModel = viewModel(factory = ViewModelFactory2(AppContainer.getInstance(context.applicationContext), 0))
    val counter = remember { mutableIntStateOf(TabScreen.initialTab) }
    val event = remember { mutableStateOf<Any?>(null) }
    // True while an event waits for the service tab to open its order.
    val eventFresh = remember { mutableStateOf<Any?>(false) }
    val orderId = remember { mutableStateOf<Any?>(null) }
    // An order event from a push or the inbox: a marketplace order opens in the profile's orders
    // (as the cart's order link does), a service order the service tab with that event.
    LaunchedEffect(Unit) {
        for (next in Analytics.events.channel) {
            if (next.eventName.startsWith("marketplace_")) { OrderIdLambda(orderId, counter, 0)(next.orderId); continue }
            event.value = next
            eventFresh.value = true
            counter.intValue = 1
        }
    }
    // A payment return link (navigation.PaymentLinks) comes back to the unpaid orders, read again.
    LaunchedEffect(Unit) {
        for (link in PaymentLinks.channel) {
            cart.reloadUnpaidOrders()
            counter.intValue = 2
        }
    }
    // The valve shortcut (navigation.ValveOpenRequests) opens the devices tab, which opens the valve.
    LaunchedEffect(Unit) { ValveOpenRequests.deviceId.collect { if (it != null) counter.intValue = 0 } }
    // A screen named by an admin broadcast push (stored or arriving later) opens its tab.
    LaunchedEffect(Unit) { DeviceTaskCoroutine(context, counter, 1).invoke(this) }
    // The badge counts pieces, not lines.
    val cartCount = cart.state.cartItems.sumOf { it.quantity }
    // The tab order of the shell (TabScreen's list); push routing opens tabs by these numbers.
    val tabs = listOf(
        TabItem("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430", n1.e_2.o(), false),
        TabItem("\u0421\u0435\u0440\u0432\u0438\u0441", n1.k.k(), false),
        TabItem("\u041c\u0430\u0440\u043a\u0435\u0442\u043f\u043b\u0435\u0439\u0441", n0.n0_2.v(), false),
        TabItem("\u041a\u043e\u0440\u0437\u0438\u043d\u0430", n1.a_2.E(), true),
        TabItem("\u041f\u0440\u043e\u0444\u0438\u043b\u044c", n0.n0_2.i(), false),
    )
    val content = remember(cart, onSignIn) {
        PaddedContent(0.dp, onSignIn, cart, {}, counter, event, eventFresh, orderId)
    }
    // A nested page (NestedScreenEffect) hides the bar to take the whole screen.
    val tabBarState = remember { TabBarState() }
    Scaffold(
        bottomBar = {
            if (!tabBarState.hidden.value) {
                TabBar(Modifier.padding(16.dp), tabs, counter.intValue, cartCount) { counter.intValue = it }
            }
        },
    ) { padding -> CompositionLocalProvider(LocalSignIn provides onSignIn, LocalTabBarState provides tabBarState) { content(padding) } }
}

/** The engineer's tabs: 0 orders (list, details, chat), 1 schedule, 2 overview, 3 profile. */
@Composable
private fun EngineerWorkspace(onSignIn: SecurityNavigationAction) {
    val context = LocalContext.current
    val repository = remember { AppContainer.getInstance(context.applicationContext).dataSource.value }
    val tab = remember { mutableIntStateOf(0) }
    // The first commit's tab bar (DeviceStatusLambda kind 1: a NavigationBar of TabBarContent's engineer tabs).
    val tabBar = remember { DeviceStatusLambda(false, tab) }
    Scaffold(bottomBar = { tabBar(currentComposer, 0) }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when (tab.intValue) {
                0 -> {
                    val ordersNav = rememberNavController()
                    NavHost(ordersNav, startDestination = "orders_list") {
                        ag.a_2.z(this, "orders_list", null, null, null, null, null, f1.a_2(OrderRouteBuilder(repository, ordersNav, 0), true, 1528979696), 126)
                        ag.a_2.z(this, "order_detail/{orderId}", null, null, null, null, null, f1.a_2(OrderRouteBuilder(repository, ordersNav, 1), true, -943252519), 126)
                        ag.a_2.z(this, "order_chat/{orderId}", null, null, null, null, null, f1.a_2(OrderRouteBuilder(repository, ordersNav, 2), true, 206579768), 126)
                    }
                }
                1 -> ScheduleScreen(repository)
                2 -> AnalyticsScreen(repository)
                else -> EngineerProfileTab(repository, onSignIn)
            }
        }
    }
}

/**
 * The engineer's profile tab: their settings (app.chat.ContentLambda); the account (logout, PIN)
 * and the support open over it, and back returns to the settings.
 */
@Composable
private fun EngineerProfileTab(repository: app.data.dto.ServiceClient, onSignIn: SecurityNavigationAction) {
    val page = remember { mutableStateOf<String?>(null) }
    val uriHandler = LocalUriHandler.current
    if (page.value != null) BackHandler { page.value = null }
    when (page.value) {
        "account" -> ProfileScreen(onRequireAuth = onSignIn)
        "support" -> SupportScreen(onBack = { page.value = null })
        else -> ContentLambda(repository, { page.value = "account" }, { page.value = "support" }) { runCatching { uriHandler.openUri(it) } }
    }
}
