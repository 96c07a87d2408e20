package app.billing

/** What the device-limit notice shows: the current plan, how many devices are bound and the plan's limit. */
data class DeviceLimitInfo(
    val currentPlan: String,
    val deviceCount: Int,
    val deviceLimit: Int?,
    val isUnlimited: Boolean,
)
