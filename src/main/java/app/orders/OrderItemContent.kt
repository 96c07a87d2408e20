package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.marketplace.OrderDto
import kotlin.jvm.internal.Lambda

/** Kind 1: one order of the checkout's order list in compiled form (item scope, index, composer, changed). */
class OrderItemContent(@JvmField val kind: Int, @JvmField val items: List<*>) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (row as (OrderDto, ((String) -> Unit)?, Composer, Int) -> Unit)(items[(index as Number).toInt()] as OrderDto, null, composer as Composer, 0)
        return Unit
    }
}

internal val row: @Composable (OrderDto, ((String) -> Unit)?) -> Unit = ::OrderRow
