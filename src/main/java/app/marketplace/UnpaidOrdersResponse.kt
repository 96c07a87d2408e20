/*
 * Holds unpaid orders as OrderDto items, defaulting to an empty list when the key is missing.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class UnpaidOrdersResponse(
    val orders: List<OrderDto> = emptyList(),
)
