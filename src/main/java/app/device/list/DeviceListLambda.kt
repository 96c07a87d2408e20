package app.device.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import app.chat.TabBarContent

private val tabItems: @Composable (TabBarContent, RowScope) -> Unit = ::TabItems

@Composable
private fun TabItems(tabs: TabBarContent, scope: RowScope) = tabs(scope)

/**
 * The tab bar's items in compiled form (DeviceStatusLambda kind 1): the first commit's TabBarContent, whose
 * variant is this kind (0: the engineer's four tabs) and whose state is the selected tab.
 */
class DeviceListLambda(tabState: MutableIntState, kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    private val tabs = TabBarContent(kind, tabState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        (tabItems as (TabBarContent, RowScope, Composer, Int) -> Unit)(tabs, scope, composer, 0)
}
