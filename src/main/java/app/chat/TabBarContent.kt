/*
 * Draws a four-item bottom navigation row inside the caller's RowScope and keeps the selected
 * index in a shared MutableIntState. Variant 0 takes icons and labels from EngineerTabs, under the
 * alias SecurityRoute, with AppColors; any other variant takes them from ShopTabs with ShopScreens
 * colors. Clicking an item writes its index into tabState, which recomposes the row and marks that
 * item selected.
 */
package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.shop.ui.ShopScreens
import app.shop.ShopTabs
import app.chat.EngineerTabs as SecurityRoute

/**
 * tabState belongs to the caller, so other code reading it follows the tab chosen here, and a
 * value written elsewhere moves the selection too.
 */
class TabBarContent(
    private val variant: Int,
    private val tabState: MutableIntState,
) {

    // Renders four tabs; the selected one is the index held in tabState.
    @Composable
    operator fun invoke(scope: RowScope) {
        // with(scope) brings RowScope into reach, since NavigationBarItem is an extension on
        // RowScope.
        with(scope) {
            // Both branches build the same four-item layout and differ only in where colors, icons
            // and labels come from.
            when (variant) {
                0 -> {
                    // The indicator is transparent, so the selected item stands out only by its
                    // icon and text color.
                    val colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = AppColors.selectedItemColor,
                        selectedTextColor = AppColors.selectedItemColor,
                        indicatorColor = Color.Transparent,
                        unselectedIconColor = AppColors.unselectedItemColor,
                        unselectedTextColor = AppColors.unselectedItemColor
                    )
                    // selected is true for exactly one item while tabState holds 0 to 3; any other
                    // value, such as 4, leaves no item selected.
                    NavigationBarItem(
                        selected = tabState.intValue == 0,
                        onClick = remember { { tabState.intValue = 0 } },
                        icon = SecurityRoute.firstTabIcon,
                        label = SecurityRoute.firstTabLabel,
                        colors = colors
                    )
                    // remember keeps one click lambda per item across recompositions; it captures
                    // tabState, a val that never changes for this object.
                    NavigationBarItem(
                        selected = tabState.intValue == 1,
                        onClick = remember { { tabState.intValue = 1 } },
                        icon = SecurityRoute.secondTabIcon,
                        label = SecurityRoute.secondTabLabel,
                        colors = colors
                    )
                    NavigationBarItem(
                        selected = tabState.intValue == 2,
                        onClick = remember { { tabState.intValue = 2 } },
                        icon = SecurityRoute.thirdTabIcon,
                        label = SecurityRoute.thirdTabLabel,
                        colors = colors
                    )
                    // Last engineer item; its click sets the index to 3.
                    NavigationBarItem(
                        selected = tabState.intValue == 3,
                        onClick = remember { { tabState.intValue = 3 } },
                        icon = SecurityRoute.fourthTabIcon,
                        label = SecurityRoute.fourthTabLabel,
                        colors = colors
                    )
                }
                else -> {
                    // The selected item uses the primary text color and the rest use the secondary
                    // one.
                    val colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = ShopScreens.textPrimaryColor,
                        selectedTextColor = ShopScreens.textPrimaryColor,
                        indicatorColor = Color.Transparent,
                        unselectedIconColor = ShopScreens.textSecondaryColor,
                        unselectedTextColor = ShopScreens.textSecondaryColor
                    )
                    // Indices 0 to 3 follow the ShopTabs items from first to fourth.
                    NavigationBarItem(
                        selected = tabState.intValue == 0,
                        onClick = remember { { tabState.intValue = 0 } },
                        icon = ShopTabs.firstTabIcon,
                        label = ShopTabs.firstTabLabel,
                        colors = colors
                    )
                    NavigationBarItem(
                        selected = tabState.intValue == 1,
                        onClick = remember { { tabState.intValue = 1 } },
                        icon = ShopTabs.secondTabIcon,
                        label = ShopTabs.secondTabLabel,
                        colors = colors
                    )
                    NavigationBarItem(
                        selected = tabState.intValue == 2,
                        onClick = remember { { tabState.intValue = 2 } },
                        icon = ShopTabs.thirdTabIcon,
                        label = ShopTabs.thirdTabLabel,
                        colors = colors
                    )
                    // Last shop item; clicking it sets tabState to 3, the highest index either
                    // branch writes.
                    NavigationBarItem(
                        selected = tabState.intValue == 3,
                        onClick = remember { { tabState.intValue = 3 } },
                        icon = ShopTabs.fourthTabIcon,
                        label = ShopTabs.fourthTabLabel,
                        colors = colors
                    )
                }
            }
        }
    }
}
