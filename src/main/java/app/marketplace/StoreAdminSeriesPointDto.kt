/*
 * Holds one time-series point: a date string, two nullable amounts and a nullable order count.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable(with = StoreAdminSeriesPointDtoSerializer::class)
data class StoreAdminSeriesPointDto(
    val date: String? = null,
    val gmv: Double? = null,
    val storePayout: Double? = null,
    val orders: Int? = null,
)
