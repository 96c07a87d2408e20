package app.billing

import kotlinx.serialization.Serializable

/** Whether payments can be made in the app right now. */
@Serializable
data class BillingAvailabilityDto(
    val available: Boolean = false,
)
