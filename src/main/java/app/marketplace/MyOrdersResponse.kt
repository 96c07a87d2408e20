/*
 * Wraps a list of orders, which decodes as empty when the orders key is absent.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class MyOrdersResponse(
    val orders: List<OrderDto> = emptyList(),
)
