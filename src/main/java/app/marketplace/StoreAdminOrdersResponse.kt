/*
 * A list of store admin orders with optional pagination; a missing orders key decodes as an empty
 * list.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminOrdersResponse(
    val orders: List<StoreAdminOrderDto> = emptyList(),
    val pagination: PaginationDto? = null,
)
