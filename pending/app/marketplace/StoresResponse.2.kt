/*
 * Holds stores plus paging data; missing keys give an empty list and null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoresResponse(
    val stores: List<StoreDto> = emptyList(),
    val pagination: PaginationDto? = null
)
