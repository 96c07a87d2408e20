/*
 * Serializable request body registering a push token.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The platform is "android" unless another value is passed.
 */
@Serializable
@SerialName("com.garvabex.app.data.service.ServicePushTokenRequestDto")
data class ServicePushTokenRequestDto(
    val token: String? = null,
    val platform: String = "android",
)
