/*
 * Nullable flags and limit keep an absent value distinct from false or zero.
 */
package app.billing

import kotlinx.serialization.Serializable

/**
 * devices becomes an empty list when absent.
 */
@Serializable
data class BillingSlotChoiceDto(
    val needed: Boolean? = null,
    val pending: Boolean? = null,
    val locked: Boolean? = null,
    val limit: Int? = null,
    val devices: List<BillingSlotDeviceDto> = emptyList(),
)
