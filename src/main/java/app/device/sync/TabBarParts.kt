package app.device.sync

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The tab shell's members that its callbacks reach through the file's facade. */
object TabScreen {
    @JvmField
    val initialTab: Int = DEFAULT_TAB_INDEX

    @JvmStatic
    fun setSelectedTab(state: MutableIntState, index: Int) {
        state.intValue = index
    }
}

/** Shared by the tab shell and its pages; a page sets hidden to take the whole screen. */
class TabBarState {
    val hidden: MutableState<Boolean> = mutableStateOf(false)
}

val LocalTabBarState = staticCompositionLocalOf { TabBarState() }

val TabBarHeight: Dp = 64.dp

val TabBarBottomPadding: Dp = 12.dp

/** The bottom system-bar inset of the window, in dp. */
@Composable
fun systemBottomInset(): Dp = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
