/*
 * Serializable body carrying one required deviceId, with no defaults.
 */
package app.billing

import kotlinx.serialization.Serializable

@Serializable
data class BillingChooseDeviceRequest(
    val deviceId: String,
)
