package app.about

import app.billing.DeviceLimitInfo

/**
 * The device-limit progress: bound devices over the limit, between 0 and 1. [limit] is the
 * caller's limit, already raised to at least 1.
 */
class DeviceProgress(
    private val info: DeviceLimitInfo,
    private val limit: Int,
    private val kind: Int,
) : () -> Float {
    override fun invoke(): Float = (info.deviceCount.toFloat() / limit).coerceIn(0f, 1f)
}
