package app.navigation

import androidx.compose.runtime.MutableIntState

/** Switches the main shell's tab holder to [tab]. */
fun selectTab(state: MutableIntState, tab: Int) {
    state.intValue = tab
}
