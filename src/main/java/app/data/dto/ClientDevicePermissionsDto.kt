/*
 * Serializable record of five permission states kept as plain strings; a four-argument constructor
 * lets callers omit tracking, which then gets a fixed value.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ClientDevicePermissionsDto(
    val bluetooth: String,
    val location: String,
    val notifications: String,
    val wifi: String,
    val tracking: String,
) {
    /**
     * Delegates to the primary constructor with tracking set to "not_applicable", so the encoded
     * object always carries all five elements.
     */
    constructor(
        bluetooth: String,
        location: String,
        notifications: String,
        wifi: String,
    ) : this(
        bluetooth = bluetooth,
        location = location,
        notifications = notifications,
        wifi = wifi,
        tracking = "not_applicable",
    )
}
