package app.device.wifi

import kotlinx.serialization.Serializable

/**
 * A Wi-Fi network the user sent to a device, kept as JSON under "savedWiFiNetworks" (newest
 * first); [savedAt] is the epoch milliseconds of the save.
 */
@Serializable
data class WifiNetwork(
    val ssid: String,
    val password: String,
    val savedAt: Long = 0L,
)
