/*
 * Stacks the page and a floating tab bar: the Scaffold fills the screen with TabPage for the
 * selected index. A bottom gradient and TabBar are drawn above it unless the TabBarState reports
 * hidden. TabPage and TabBar both write back into the same selectedTab. Inset values computed here
 * size the page's bottom padding, the gradient and the bar's lift.
 */
package app.device.sync

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import app.checkout.CartViewModel
import app.jobs.AppNavigation

/** Scaffold with the floating tab bar laid over the page content. */
@Composable
internal fun TabScreenContent(
    selectedTab: MutableIntState,
    tabBarState: TabBarState,
    tabs: List<TabItem>,
    cartCount: Int,
    navigation: AppNavigation,
    viewModel: CartViewModel,
    onLogout: () -> Unit,
    openedItemId: MutableState<String?>,
    cartUpdated: MutableState<Boolean>,
    pendingItemId: MutableState<String?>,
) {
    val density = LocalDensity.current
    // Bottom navigation bar inset, converted from pixels to dp with the current density.
    val navigationBarHeight = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // innerPadding already includes the navigation bars, so only the excess of bottomInset is
    // added to the page. For example, 40dp against a 24dp bar gives 16dp, and 0dp against 24dp
    // gives 0dp.
    val bottomInset = systemBottomInset()
    // Bottom space the page keeps beyond the navigation bar, never negative
    val contentBottomPadding = (bottomInset - navigationBarHeight).coerceAtLeast(0.dp)
    // Equals the bar's height plus its bottom padding plus the inset, which is the distance from
    // the screen bottom to the bar's top edge, so the fade ends level with the top of the bar.
    val gradientHeight = TabBarHeight + TabBarBottomPadding + bottomInset

    // "Back" returns to the first tab before leaving the screen
    BackHandler(enabled = selectedTab.intValue != 0) { selectedTab.intValue = 0 }

    // The BackHandler is disabled on tab 0, so back presses there reach the next enabled handler.
    // In this Box, zIndex 1 and 2 keep the gradient under the bar and both above the page.
    Box(modifier = Modifier.fillMaxSize()) {
        // bottomBar stays empty because the bar is overlaid instead; with a transparent container,
        // innerPadding keeps the page clear of the status and navigation bars.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {},
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets.statusBars.union(WindowInsets.navigationBars),
        ) { innerPadding ->
            TabPage(
                selectedTab = selectedTab.intValue,
                contentPadding = innerPadding,
                bottomPadding = contentBottomPadding,
                navigation = navigation,
                viewModel = viewModel,
                onLogout = onLogout,
                onTabSelected = { selectedTab.intValue = it },
                openedItemId = openedItemId,
                cartUpdated = cartUpdated,
                pendingItemId = pendingItemId,
            )
        }
        // When hidden, both the gradient and the bar are skipped, but TabPage still gets the same
        // bottom padding.
        if (!tabBarState.hidden.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(gradientHeight)
                    .align(Alignment.BottomCenter)
                    .zIndex(1f)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White))),
            )
            // The bottom padding lifts the bar by bottomInset plus TabBarBottomPadding, the same
            // terms as in the gradient height. The 32dp side margins keep it narrower than the
            // screen.
            TabBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .zIndex(2f)
                    .padding(start = 32.dp, end = 32.dp, bottom = bottomInset + TabBarBottomPadding),
                tabs = tabs,
                selectedIndex = selectedTab.intValue,
                cartCount = cartCount,
                onTabSelected = { selectedTab.intValue = it },
            )
        }
    }
}
