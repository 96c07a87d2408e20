package app.shop

import androidx.compose.runtime.Composable
import app.shop.ui.ShopScreenLambda

/**
 * Icons and labels of the store admin's four tabs: home (dashboard), orders, analytics and
 * products, in the order of the tab indices the store screen switches on.
 */
object ShopTabs {
    val firstTabIcon: @Composable () -> Unit = { ShopScreenLambda.screen0() }
    val firstTabLabel: @Composable () -> Unit = { ShopScreenLambda.screen9() }
    val secondTabIcon: @Composable () -> Unit = { ShopScreenLambda.screen17() }
    val secondTabLabel: @Composable () -> Unit = { ShopScreenLambda.screen23() }
    val thirdTabIcon: @Composable () -> Unit = { ShopScreenLambda.screen24() }
    val thirdTabLabel: @Composable () -> Unit = { ShopScreenLambda.screen25() }
    val fourthTabIcon: @Composable () -> Unit = { ShopScreenLambda.screen26() }
    val fourthTabLabel: @Composable () -> Unit = { ShopScreenLambda.screen27() }
}
