package app.support

import app.marketplace.OrderDto

/**
 * Shared helpers that the screens reach as CharCase (also under app.checkout, app.components,
 * app.ui.offset and payment).
 */
object CharCase {
    /** Two ints in one Long: x in the high 32 bits, y in the low 32 bits. */
    fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** An order still waiting for its payment. */
    fun isUnpaid(order: OrderDto): Boolean = order.status.trim().equals("awaiting_payment", ignoreCase = true)
}
