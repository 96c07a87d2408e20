package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.marketplace.OrderDto
import app.ui.CustomerOrderRow
import kotlin.jvm.internal.Lambda

/**
 * One item of LazyListBuilder's lists in compiled form (item scope, index, composer, changed). Kind 3: the
 * customer's order at that index (OrdersContent's list); a tap hands the order to [onItemClick].
 */
class LazyItemRenderer(
    @JvmField val items: List<*>,
    @JvmField val onItemClick: (Any?) -> Unit,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        if (kind == 3) {
            (orderRow as (OrderDto, (Any?) -> Unit, Composer, Int) -> Unit)(
                items[(index as Number).toInt()] as OrderDto, onItemClick, composer as Composer, 0,
            )
        }
        return Unit
    }
}

private val orderRow: @Composable (OrderDto, (Any?) -> Unit) -> Unit = ::CustomerOrderRow
