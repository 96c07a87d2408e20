/*
 * Serializable request body carrying an engineer's escalation text.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The message has no default, so it must always be given.
 */
@Serializable
@SerialName("com.garvabex.app.data.service.EngineerEscalateRequestDto")
data class EngineerEscalateRequestDto(
    val message: String,
)
