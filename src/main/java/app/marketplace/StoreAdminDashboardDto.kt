/*
 * Groups a store admin dashboard's figures; every field defaults to null or an empty list, so any
 * section may be missing from input.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminDashboardDto(
    val current: StoreAdminDashboardCurrentDto? = null,
    val aov: Double? = null,
    val deltas: StoreAdminDashboardDeltasDto? = null,
    val series: List<StoreAdminSeriesPointDto> = emptyList(),
    val topProducts: List<StoreAdminTopProductDto> = emptyList(),
    val catalog: StoreAdminCatalogDto? = null,
)
