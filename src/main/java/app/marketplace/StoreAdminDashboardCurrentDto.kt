/*
 * Serializable dashboard figures, each nullable and defaulting to null, so a missing key decodes
 * as null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminDashboardCurrentDto(
    val gmv: Double? = null,
    val orders: Int? = null,
    val storePayout: Double? = null,
    val platformRevenue: Double? = null,
)
