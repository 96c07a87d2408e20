package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.device.ui.OrderStatusModel
import app.home.HomeItem
import app.home.HomeItemRow
import app.service.ui.StatusChip

/** Small pieces the dashboard shares, in compiled form (…, composer, changed flags). */
object CommonComponents {
    private val row: @Composable (Modifier, HomeItem) -> Unit = { modifier, item -> HomeItemRow(item, modifier) }

    /** The home item as a plain row inside [modifier]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun homeItemRow(modifier: Modifier, item: HomeItem, composer: Composer, changed: Int) =
        (row as (Modifier, HomeItem, Composer, Int) -> Unit)(modifier, item, composer, changed)

    /** The order's status under its title and description: the service order status chip. */
    @JvmStatic
    fun orderStatus(model: OrderStatusModel, composer: Composer, changed: Int) =
        StatusChip.render(model.status, composer, changed)
}
