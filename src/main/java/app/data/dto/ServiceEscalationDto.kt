/*
 * Serializable escalation state whose fields may all be absent.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so missing keys decode as null.
 */
@Serializable
@SerialName("com.garvabex.app.data.service.ServiceEscalationDto")
data class ServiceEscalationDto(
    val active: Boolean? = null,
    val message: String? = null,
    val createdAt: String? = null,
)
