/*
 * Serializable request body for an engineer's checklist update.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an instance can be built with any subset of the three set.
 */
@Serializable
@SerialName("com.garvabex.app.data.service.EngineerChecklistPutRequestDto")
data class EngineerChecklistPutRequestDto(
    val clientSignature: String? = null,
    val showWorkPhotosInProfile: Boolean? = null,
    val markComplete: Boolean? = null,
)
