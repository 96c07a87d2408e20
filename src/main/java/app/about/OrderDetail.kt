/*
 * Wraps one marketplace order as a DetailItem entry.
 */
package app.about

import app.marketplace.OrderDto

data class OrderDetail(
    val order: OrderDto
) : DetailItem()
