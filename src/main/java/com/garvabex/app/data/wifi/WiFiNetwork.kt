package com.garvabex.app.data.wifi

import kotlinx.serialization.Serializable

/** A Wi-Fi network the user sent to a device, kept so the setup form can offer it again. */
@Serializable
data class WiFiNetwork(
    val ssid: String,
    val password: String,
    val savedAt: Long,
)
