package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.device.sync.LocalTabBarState

/** While a nested screen is composed, the shell's tab bar is hidden; leaving it shows the bar again. */
@Composable
fun NestedScreenEffect() {
    val tabBar = LocalTabBarState.current
    DisposableEffect(tabBar) {
        tabBar.hidden.value = true
        onDispose { tabBar.hidden.value = false }
    }
}
