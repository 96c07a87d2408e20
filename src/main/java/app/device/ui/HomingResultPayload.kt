package app.device.ui

/** Outcome of a homing run. */
data class HomingResultPayload(
    val code: String,
    val success: Boolean,
    val stage: Int?,
    val reason: String?,
) : RegenPayload()
