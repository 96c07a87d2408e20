/*
 * One device entry in BillingSlotChoiceDto's devices list, where only id is required.
 */
package app.billing

import kotlinx.serialization.Serializable

@Serializable
data class BillingSlotDeviceDto(
    val id: String,
    val name: String? = null,
    val type: String? = null,
    val code: String? = null,
    val billingPaused: Boolean? = null,
)
