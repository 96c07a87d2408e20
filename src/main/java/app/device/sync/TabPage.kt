package app.device.sync

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.about.ProfileScreen
import app.chat.ChatScreen
import app.checkout.CartViewModel
import app.checkout.MarketplaceScreen
import app.checkout.OrderSheet
import app.jobs.AppNavigation
import app.support.CharCase

/**
 * TabScreen's page for [selectedTab], laid out as PaddedContent lays out the shell's pages: 0 and 1
 * the service screens, 2 the marketplace, 3 the cart, 4 the profile. The marketplace and the cart
 * get no top inset. A product opened from the cart goes through [pendingItemId] (TabScreen then
 * switches to the marketplace and sets [openedItemId], which the marketplace page hands on to the
 * catalog's product detail).
 */
@Composable
internal fun TabPage(
    selectedTab: Int,
    contentPadding: PaddingValues,
    bottomPadding: Dp,
    navigation: AppNavigation,
    viewModel: CartViewModel,
    onLogout: () -> Unit,
    onTabSelected: (Int) -> Unit,
    openedItemId: MutableState<String?>,
    cartUpdated: MutableState<Boolean>,
    pendingItemId: MutableState<String?>,
) {
    val layoutDirection = LocalLayoutDirection.current
    val contentModifier = Modifier.fillMaxSize().padding(contentPadding).padding(bottom = bottomPadding)
    val sheetModifier = Modifier.fillMaxSize().padding(
        start = contentPadding.calculateStartPadding(layoutDirection),
        top = 0.dp,
        end = contentPadding.calculateEndPadding(layoutDirection),
        bottom = contentPadding.calculateBottomPadding() + bottomPadding,
    )
    // The order the cart opens in the profile's order list; the profile clears it once shown.
    val profileOrderId = remember { mutableStateOf<String?>(null) }
    when (selectedTab) {
        0 -> ChatScreen(contentModifier, onLogout)
        1 -> CompositionLocalProvider(LocalSignIn provides onLogout) {
            CharCase.showStatus(contentModifier, null, {}, false, {})
        }
        2 -> {
            LaunchedEffect(openedItemId.value) {
                val id = openedItemId.value ?: return@LaunchedEffect
                viewModel.uiState.value = viewModel.state.copy(pendingProductDetailId = id)
                openedItemId.value = null
            }
            MarketplaceScreen(sheetModifier, viewModel)
        }
        3 -> {
            // The cart has been seen once its tab is shown.
            LaunchedEffect(Unit) { cartUpdated.value = false }
            Box(modifier = sheetModifier, contentAlignment = Alignment.TopCenter) {
                OrderSheet(
                    viewModel,
                    { onTabSelected(2) },
                    { onTabSelected(2) },
                    {
                        profileOrderId.value = null
                        onTabSelected(4)
                    },
                    { orderId ->
                        profileOrderId.value = orderId
                        onTabSelected(4)
                    },
                    { productId -> pendingItemId.value = productId },
                )
            }
        }
        4 -> ProfileScreen(contentModifier, onLogout, {}, profileOrderId.value, { profileOrderId.value = null })
        else -> Box(modifier = contentModifier, contentAlignment = Alignment.Center) { Text("...") }
    }
}
