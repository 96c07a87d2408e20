/*
 * Wraps a list of stores with optional pagination, defaulting to empty and null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable(with = StoresResponseSerializer::class)
data class StoresResponse(
    val stores: List<StoreDto> = emptyList(),
    val pagination: PaginationDto? = null,
)
