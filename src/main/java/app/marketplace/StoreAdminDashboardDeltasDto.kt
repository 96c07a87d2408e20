/*
 * Holds four optional numeric changes, each null when absent from the payload.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminDashboardDeltasDto(
    val gmv: Double? = null,
    val storePayout: Double? = null,
    val orders: Double? = null,
    val platformRevenue: Double? = null,
)
