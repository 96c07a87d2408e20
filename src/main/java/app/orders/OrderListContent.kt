package app.orders

import androidx.compose.runtime.Composer
import app.marketplace.OrderDto
import kotlin.jvm.internal.Lambda

/** Kind 0: one order of the orders list in compiled form (item scope, index, composer, changed); a tap hands its id to [onClick]. */
class OrderListContent(
    @JvmField val items: List<*>,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        (row as (OrderDto, ((String) -> Unit)?, Composer, Int) -> Unit)(
            items[(index as Number).toInt()] as OrderDto, onClick as (String) -> Unit, composer as Composer, 0,
        )
        return Unit
    }
}
