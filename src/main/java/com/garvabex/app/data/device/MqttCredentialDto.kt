package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails if either key is absent.
 */
@Serializable
data class MqttCredentialDto(
    val username: String,
    val password: String,
) {
    /** The Wi-Fi setup reads the password under this name. */
    val mqttPassword: String get() = password
}
