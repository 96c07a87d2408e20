/*
 * Serializable record of one salt-stock reading for a device, in kilograms and percent, whose
 * marker defaults to false when absent from input.
 */
package app.salt.forecast

import kotlinx.serialization.Serializable

@Serializable
data class SaltStockHistoryEntryDto(
    val id: String,
    val deviceId: String,
    val saltKg: Double,
    val saltPercent: Double,
    val regenerationMarker: Boolean = false,
    val timestamp: String
)
