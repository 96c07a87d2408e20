/*
 * Holds one data point per date; every metric may be absent and defaults to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminSeriesPointDto(
    val date: String? = null,
    val gmv: Double? = null,
    val storePayout: Double? = null,
    val orders: Int? = null
)
