@file:JvmName("HomeStatics")
package a2.g_2

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.HomeItem
import app.home.HomeItemRow

// ClickableHomeItemRow(item, onClick, composer, changed) = the clickable home item row (DashboardLambda kind 28) in compiled form.
private val clickableRow: @Composable (HomeItem, () -> Unit) -> Unit = { item, onClick ->
    HomeItemRow(item, Modifier.clickable(onClick = onClick))
}

@Suppress("UNCHECKED_CAST")
fun ClickableHomeItemRow(item: HomeItem, onClick: Function0<*>, composer: Composer, changed: Int) =
    (clickableRow as (HomeItem, () -> Unit, Composer, Int) -> Unit)(item, onClick as () -> Unit, composer, changed)
