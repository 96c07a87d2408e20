package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails if either key is absent.
 */
@Serializable
data class MqttCredentialDto(
    val username: String,
    val password: String,
)
